/*
 * Backs a list of cards, each built from a HashMap holding "list_name" and "list_child" text, with
 * an icon picked by row position from a fixed table. Rows reuse inflated views through a
 * CardViewHolder stored in the view's tag. Each getView call also resizes the image to a size
 * derived from the screen width.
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

import java.util.ArrayList;
import java.util.HashMap;

public class CardAdapter extends BaseAdapter
{
  private static String TAG = CardAdapter.class.getSimpleName();
  private Activity activity;
  /**
   * The table is indexed by row position, so rows exist only for positions 0 to 3; a fifth item
   * would throw ArrayIndexOutOfBoundsException in getView.
   */
  private int[] iconResIds = { 2130837681, 2130837680, 2130837678, 2130837679 };
  private ArrayList items = new ArrayList();

  public CardAdapter(Activity activity, ArrayList items)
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
    // This returns the position itself rather than the row's map.
    return position;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    CardViewHolder holder;
    // A fresh row is inflated and its three views are looked up once; recycled rows get them back
    // from the tag.
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(2130903174, null);
      holder = new CardViewHolder(this);
      holder.subtitle = ((TextView)convertView.findViewById(2131558796));
      holder.title = ((TextView)convertView.findViewById(2131558795));
      holder.image = ((ImageView)convertView.findViewById(2131558794));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CardViewHolder)convertView.getTag();
    }
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
    // 21% of the screen width, at most 82dp, with a 7:6 aspect ratio
    int width = (int)(DisplayUtils.getScreenWidth() * 0.21D);
    if (width > DisplayUtils.dipToPx(this.activity, 82.0F))
      width = DisplayUtils.dipToPx(this.activity, 82.0F);
    layoutParams.width = width;
    // Example: a 720 px wide screen gives 720 × 0.21 = 151.2, so 151 px if that is under the 82dp
    // cap, and the height is 151 / 7 × 6 = 129.43, which truncates to 129.
    layoutParams.height = ((int)(layoutParams.width / 7.0D * 6.0D));
    holder.image.setLayoutParams(layoutParams);
    // ValueUtils.toStr turns the raw map values into label text.
    holder.title.setText(ValueUtils.toStr(((HashMap)this.items.get(position)).get("list_name")));
    holder.subtitle.setText(ValueUtils.toStr(((HashMap)this.items.get(position)).get("list_child")));
    holder.image.setBackgroundResource(this.iconResIds[position]);
    return convertView;
  }
}
