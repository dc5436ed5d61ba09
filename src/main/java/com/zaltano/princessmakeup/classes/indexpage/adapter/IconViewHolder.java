/*
 * Holds a grid cell's icon and label views so IconGridAdapter can reuse an inflated cell without
 * looking them up again.
 */
package com.zaltano.princessmakeup.classes.indexpage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IconViewHolder
{
  public ImageView icon;
  public TextView label;
  final IconGridAdapter adapter;

  IconViewHolder(IconGridAdapter adapter)
  {
    this.adapter = adapter;
  }
}
