/*
 * List adapter for MultiDropDownList columns that puts each entry's "ITEM" value into one of three
 * row layouts chosen by viewType, and highlights rows matching the owning list's current choice.
 * Each position's row is built once and kept in viewCache, so later getView calls for it return
 * the same View. Highlighting reads the list's fields (categoryKeys with selectedIndex,
 * selectedText, reputation and price items with their indices) only when a row is first built.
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

public final class MultiDropDownAdapter extends BaseAdapter {
	final MultiDropDownList dropDownList;
	private List items;
	/**
	 * Maps a position to the row View first built for it; it is cleared only in the constructor,
	 * so a row's text and highlight stay as first rendered.
	 */
	private HashMap viewCache;
	private Activity activity;
	private int viewType;

	/**
	 * @param items
	 *            list of maps whose "ITEM" value is shown
	 * @param viewType
	 *            item layout to inflate: 0, 1 or 2
	 */
	public MultiDropDownAdapter(MultiDropDownList dropDownList, List items,
			int viewType) {
		this.viewCache = new HashMap();
		this.viewType = 2;
		this.dropDownList = dropDownList;
		this.items = items;
		AppContext.getInstance();
		// The activity is fetched once and reused for every inflate; the result of
		// AppContext.getInstance() is discarded.
		this.activity = AppContext.getCurrentActivity();
		this.viewCache.clear();
		this.viewType = viewType;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself rather than the item map, so callers must read items
		// directly.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated on every call whatever convertView holds; for a viewType outside 0..2
		// the passed convertView is used as is.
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
		// Only the first call for a position fills and caches a row; later calls return the cached
		// View and drop the one just inflated.
		if (!this.viewCache.containsKey(Integer.valueOf(position))) {
			this.viewCache.put(Integer.valueOf(position), convertView);

			TextView oa_item = (TextView) convertView
					.findViewById(R.id.drop_down_list_item);
			String str = ValueUtils.toStr(((HashMap) this.items.get(position))
					.get("ITEM"));
			// Type 2 rows get three leading spaces; the highlight checks below compare the
			// unpadded str.
			if (2 == this.viewType)
				oa_item.setText("   " + str);
			else {
				oa_item.setText(str);
			}
			oa_item.setBackgroundColor(Color.TRANSPARENT);
			// Type 0 highlights the category key at selectedIndex and adds the help drawable on
			// the left; e.g. categoryKeys [A, B] with selectedIndex 1 highlights the row whose
			// ITEM is B.
			if (this.viewType == 0
					&& str.equals(this.dropDownList.categoryKeys
							.get(this.dropDownList.selectedIndex))) {
				oa_item.setBackgroundColor(-986896);
				oa_item.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.help, 0, 0, 0);
			} else if (1 == this.viewType
					&& str.equals(this.dropDownList.selectedText)) {
				// Type 1 only tints the row equal to selectedText and adds no icon.
				oa_item.setBackgroundColor(-2763307);
			} else if ((2 == this.viewType)
					&& (((String) this.dropDownList.reputationItems
							.get(this.dropDownList.reputationIndex)).equals(str) || ((String) this.dropDownList.priceItems
							.get(this.dropDownList.priceIndex)).equals(str))) {
				// A type 2 row is highlighted if it equals either the chosen reputation entry or
				// the chosen price entry, so up to two rows can be marked.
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
