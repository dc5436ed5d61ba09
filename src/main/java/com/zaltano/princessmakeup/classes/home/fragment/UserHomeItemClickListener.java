/*
 * Opens a detail screen for a tapped list row, choosing the target by the fragment's current tab:
 * product detail for the want, used and thread lists, and thread detail for group threads.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.classes.product.ProductDetailActivity;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * UserHomeItemClickListener
 * List Item click
 *
 */

final class UserHomeItemClickListener implements AdapterView.OnItemClickListener {

	private final UserHomeIndexFragment owner;

	/**
	 * Callback
	 *
	 * @param owner
	 */
	UserHomeItemClickListener(UserHomeIndexFragment owner) {
		this.owner = owner;
	}

	/**
	 * On item click
	 *
	 * @param adapter
	 * @param itemView
	 * @param itemPosition
	 * @param positionId
	 */
	@Override
	public final void onItemClick(AdapterView adapter, View itemView, int itemPosition, long positionId) {
		int headerCount = owner.listView.getHeaderViewsCount();
		// Header rows come first in the list, so subtracting their count gives the index into the
		// tab's data list. With two headers, a tap at position 5 maps to row 3; a tap on a header
		// gives a negative index and is ignored.
		int newPosition = itemPosition - headerCount;

		if (newPosition < 0) {
			// header clicked
		}
		else if (owner.tabKey.equals("usedlist")) {
			// The size check skips taps on positions past the data, such as a footer row.
			if (newPosition < owner.usedList.size()) {
				Intent intent = new Intent();
				// 获取id
				intent.putExtra("product_id", ValueUtils.toInt(((ReviewModel) owner.usedList.get(newPosition)).getValue("product_id")));
				intent.setClass(owner.getActivity(), ProductDetailActivity.class);
				owner.getActivity().startActivity(intent);
			}
		}
		else if (owner.tabKey.equals("wantlist")) {
			if (newPosition < owner.wantList.size()) {
				Intent intent = new Intent();
				// 获取id
				intent.putExtra("product_id", ValueUtils.toInt(((ReviewModel) owner.wantList.get(newPosition)).getValue("product_id")));
				intent.setClass(owner.getActivity(), ProductDetailActivity.class);
				owner.getActivity().startActivity(intent);
			}
		}
		else if (owner.tabKey.equals("threadlist")) {
			if (newPosition < owner.threadList.size()) {
				Intent intent = new Intent();
				// 获取id
				intent.putExtra("product_id", ValueUtils.toInt(((ReviewModel) owner.threadList.get(newPosition)).getValue("product_id")));
				intent.setClass(owner.getActivity(), ProductDetailActivity.class);
				owner.getActivity().startActivity(intent);
			}
		}
		else if (owner.tabKey.equals("groupthreadlist")) {
			if (newPosition < owner.groupThreadList.size()) {
				// Group rows are ThreadItem objects, and their tid is sent as an int extra named
				// tid.
				int tid = ValueUtils.toInt(((ThreadItem) owner.groupThreadList.get(newPosition)).getValue(ThreadItem.tidKey));
				// Launch with activity
				Intent intent = new Intent();
				intent.setClass(owner.getActivity(), BBSThreadDetailActivity.class);
				intent.putExtra("tid", tid);
				owner.getActivity().startActivity(intent);
			}
		}

		// Taps on the index tab, or with any other tab key, reach here without any action.
		return;
	}
}
