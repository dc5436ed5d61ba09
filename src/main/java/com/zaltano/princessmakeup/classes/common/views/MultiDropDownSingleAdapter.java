/*
 * List adapter for MultiDropDownSingleList rows. Each entry's "ITEM" value goes into the
 * multi-drop row layout with a three-space indent. A row gets the highlight and help drawable when
 * it matches the current skin, price or age choice. Rows are built once per position and cached in
 * viewCache, so the owning list's indices are read only on a row's first render.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.HashMap;
import java.util.List;

public final class MultiDropDownSingleAdapter extends BaseAdapter {
	final MultiDropDownSingleList singleList;
	private List items;
	private HashMap viewCache;
	private Activity activity;
	private int viewType;

	/**
	 * @param items
	 *            list of maps whose "ITEM" value is shown
	 */
	public MultiDropDownSingleAdapter(MultiDropDownSingleList singleList, List items) {
		this.viewCache = new HashMap();
		// viewType is fixed at 2 here and again below, so only the type 2 branches in getView run.
		this.viewType = 2;
		this.singleList = singleList;
		this.items = items;
		AppContext.getInstance();
		this.activity = AppContext.getCurrentActivity();
		this.viewCache.clear();
		this.viewType = 2;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself rather than the item map.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.viewType == 0)
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.drop_down_list_item, null);
		else if (1 == this.viewType)
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.drop_down_list_item2, null);
		else if (2 == this.viewType) {
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.drop_down_list_item_for_multi_drop, null);
		}
		View view;
		// A row is inflated on every call, but only the first one for a position is filled and
		// kept; later calls return the cached View.
		if (!this.viewCache.containsKey(Integer.valueOf(position))) {
			this.viewCache.put(Integer.valueOf(position), convertView);

			TextView oa_item = (TextView) convertView
					.findViewById(R.id.drop_down_list_item);
			String str = ValueUtils.toStr(((HashMap) this.items.get(position))
					.get("ITEM"));
			if (2 == this.viewType)
				oa_item.setText("   " + str);
			else {
				oa_item.setText(str);
			}
			oa_item.setBackgroundColor(Color.TRANSPARENT);
			// Matching uses the unpadded str, so the indent does not affect it; e.g. skinOptions
			// [x, y] with skinIndex 0 highlights the row whose ITEM is x. Each get needs its index
			// inside its own list.
			if ((2 == this.viewType)
					&& (((String) this.singleList.skinOptions.get(this.singleList.skinIndex)).equals(str) ||
					((String) this.singleList.priceOptions.get(this.singleList.priceIndex)).equals(str) || ((String) this.singleList.ageOptions
							.get(this.singleList.ageIndex)).equals(str))) {
				oa_item.setBackgroundColor(-986896);
				oa_item.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.help, 0, 0, 0);
			}
			view = convertView;
		} else {
			view = (View) this.viewCache.get(Integer.valueOf(position));
		}
		return view;
	}
}
