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

/**
 * Rows for the lists of a MutiDropDownDoubleList, with the same three layouts as
 * MultiDropDownAdapter. The first and second columns highlight the choice of the brand or category
 * tab, whichever is selected; the main list highlights the chosen sort order.
 */
public final class DoubleOptionAdapter extends BaseAdapter {
	final MutiDropDownDoubleList doubleList;
	private List items;
	private HashMap viewCache;
	private Activity activity;
	private int viewType;

	/**
	 * @param items
	 *            list of maps whose "ITEM" value is shown
	 * @param viewType
	 *            0 first column, 1 second column, 2 main list
	 */
	public DoubleOptionAdapter(MutiDropDownDoubleList doubleList, List items,
			int viewType) {
		// The cache is never cleared, so a row's text and highlight are fixed when it is first
		// built; new data needs a new adapter.
		this.viewCache = new HashMap();
		this.doubleList = doubleList;
		this.items = items;
		AppContext.getInstance();
		// The inflater comes from the activity current at construction, so make the adapter while
		// its screen is current.
		this.activity = AppContext.getCurrentActivity();
		this.viewType = viewType;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position, not the map, so callers read items themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are built once per position and kept, as in MultiDropDownAdapter.
		if (this.viewCache.containsKey(Integer.valueOf(position))) {
			return (View) this.viewCache.get(Integer.valueOf(position));
		}
		View view;
		if (this.viewType == 0)
			view = this.activity.getLayoutInflater().inflate(
					R.layout.drop_down_list_item, null);
		else if (1 == this.viewType)
			view = this.activity.getLayoutInflater().inflate(
					R.layout.drop_down_list_item2, null);
		else
			view = this.activity.getLayoutInflater().inflate(
					R.layout.drop_down_list_item_for_multi_drop, null);
		this.viewCache.put(Integer.valueOf(position), view);

		TextView itemText = (TextView) view.findViewById(R.id.drop_down_list_item);
		String str = ValueUtils.toStr(((HashMap) this.items.get(position)).get("ITEM"));
		if (2 == this.viewType)
			itemText.setText("   " + str);
		else {
			itemText.setText(str);
		}
		itemText.setBackgroundColor(Color.TRANSPARENT);
		// selectedTab must not be null, since equals is called on it.
		boolean brandSelected = this.doubleList.selectedTab.equals(this.doubleList.brandTab);
		boolean categorySelected = this.doubleList.selectedTab.equals(this.doubleList.categoryTab);
		if (this.viewType == 0) {
			// The first column marks the key row stored for the selected tab.
			int keyIndex = brandSelected ? this.doubleList.brandIndex : this.doubleList.categoryIndex;
			// The size check keeps an out-of-range stored index from throwing on get.
			if ((brandSelected || categorySelected) && keyIndex < this.doubleList.primaryKeys.size()
					&& str.equals(this.doubleList.primaryKeys.get(keyIndex))) {
				itemText.setBackgroundColor(-986896);
				itemText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.help, 0, 0, 0);
			}
		} else if (1 == this.viewType) {
			if ((brandSelected && str.equals(this.doubleList.selectedBrand))
					|| (categorySelected && str.equals(this.doubleList.selectedCategory))) {
				itemText.setBackgroundColor(-2763307);
			}
		} else if (((String) this.doubleList.reputationItems.get(this.doubleList.reputationIndex)).equals(str)) {
			itemText.setBackgroundColor(-986896);
			itemText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.help, 0, 0, 0);
		}
		return view;
	}
}
