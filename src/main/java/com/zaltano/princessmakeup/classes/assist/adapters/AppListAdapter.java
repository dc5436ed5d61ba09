/*
 * Supplies one row view per BannerModel to a list view: getCount and getItem read the shared list
 * directly, and getView fills a reused or newly inflated row from the model's "title", "desc" and
 * "icon" values.
 */
package com.zaltano.princessmakeup.classes.assist.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.BannerModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.util.List;

/**
 * Rows of the recommended-app list: icon, name and description of each BannerModel. The list is
 * read at each call, so a caller that refills it only has to notify the adapter.
 */
public class AppListAdapter extends BaseAdapter
{
  private Activity activity;
  private List items;

  public AppListAdapter(Activity activity, List items)
  {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The id is the position itself, so ids follow the list order and do not stay with an item
    // when the list is refilled.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A recycled row already holds the three child views, so only a null convertView is inflated;
    // the name, description and icon are then set again for the new item.
    if (convertView == null)
      convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_app, null);
    ImageView icon = (ImageView)convertView.findViewById(R.id.app_icon);
    TextView name = (TextView)convertView.findViewById(R.id.app_name);
    TextView desc = (TextView)convertView.findViewById(R.id.app_desc);
    BannerModel app = (BannerModel)this.items.get(position);
    name.setText(ValueUtils.toStr(app.getValue("title")));
    desc.setText(ValueUtils.toStr(app.getValue("desc")));
    ImageLoader.getInstance().displayImage(ValueUtils.toStr(app.getValue("icon")), icon,
        ImageLoader.getAvatarOptions());
    return convertView;
  }
}
