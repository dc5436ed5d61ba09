/*
 * Holds a card row's image and two text views so CardAdapter can reuse an inflated row without
 * looking them up again.
 */
package com.zaltano.princessmakeup.classes.indexpage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CardViewHolder
{
  public ImageView image;
  public TextView subtitle;
  public TextView title;
  final CardAdapter adapter;

  CardViewHolder(CardAdapter adapter)
  {
    this.adapter = adapter;
  }
}
