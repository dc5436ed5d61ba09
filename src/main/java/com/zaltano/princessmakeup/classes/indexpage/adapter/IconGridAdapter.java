/*
 * Supplies the cells of an icon grid, one per HashMap that holds a "list_icon" drawable id and a
 * "list_name" label. Cells are recycled through an IconViewHolder kept in the view tag. Every
 * getView call resizes the icon to a square derived from the screen width.
 */
package com.zaltano.princessmakeup.classes.indexpage.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class IconGridAdapter extends BaseAdapter
{
  private Activity activity;
  private ArrayList items = new ArrayList();

  public IconGridAdapter(Activity activity, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return position;
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    IconViewHolder holder;
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(2130903127, null);
      holder = new IconViewHolder(this);
      holder.icon = ((ImageView)convertView.findViewById(2131558472));
      holder.label = ((TextView)convertView.findViewById(2131558428));
      convertView.setTag(holder);
    }
    else
    {
      holder = (IconViewHolder)convertView.getTag();
    }
    // Logs the screen density under the tag "DP" every time a cell is bound.
    Log.d("DP", new StringBuilder().append(DisplayUtils.getDensity()).toString());
    // The icon's parent in the inflated layout must be a RelativeLayout, or this cast throws
    // ClassCastException.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.icon.getLayoutParams();
    // square icon of 14% of the screen width, at most 55dp
    int size = (int)(DisplayUtils.getScreenWidth() * 0.14D);
    if (size > DisplayUtils.dipToPx(this.activity, 55.0F))
      size = DisplayUtils.dipToPx(this.activity, 55.0F);
    // Example: a 1080 px screen gives 1080 × 0.14 = 151.2, so the icon is 151 px unless 55dp
    // converts to fewer pixels; the height copies the width.
    layoutParams.width = size;
    layoutParams.height = layoutParams.width;
    holder.icon.setLayoutParams(layoutParams);
    // list_icon must hold a drawable resource id; it is set as the image source, whereas
    // CardAdapter sets its icon as the background.
    int iconResId = ValueUtils.toInt(((HashMap)this.items.get(position)).get("list_icon"));
    holder.icon.setImageResource(iconResId);
    String name = ValueUtils.toStr(((HashMap)this.items.get(position)).get("list_name"));
    holder.label.setText(name);
    return convertView;
  }
}
