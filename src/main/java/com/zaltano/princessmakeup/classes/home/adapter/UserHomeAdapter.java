package com.zaltano.princessmakeup.classes.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * User Home Adapter
 * The index tab of the user home page: one row, the block of comment and favourite lists.
 *
 */
public final class UserHomeAdapter extends BaseAdapter {

	/**
	 * The one row, built once by the caller.
	 */
	private final View indexView;

	/**
	 * @param indexView the inflated view_userhome_comment_list block
	 */
	public UserHomeAdapter(View indexView) {
		this.indexView = indexView;
	}

	@Override
	public final int getCount() {
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		return indexView;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Always the same view, whatever convertView is, since there is only one row.
		return indexView;
	}
}
