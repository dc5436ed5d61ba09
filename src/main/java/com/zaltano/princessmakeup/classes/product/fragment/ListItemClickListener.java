/*
 * Opens the product detail screen for the tapped comment row, passing that comment's product id as
 * an integer extra.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.classes.product.ProductDetailActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final LatestCommentFragment fragment;
	
	ListItemClickListener(LatestCommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Header rows fill the first positions and have no comment behind them.
		if(position < fragment.listView.getHeaderViewsCount() ){
			return;
		}
		Intent intent = new Intent();
		// Positions include headers, so the header count is subtracted: with one header, position
		// 3 reads comments.get(2).
		intent.putExtra(
				"product_id",
				ValueUtils.toInt(((ReviewModel) LatestCommentFragment.comments.get(position-fragment.listView.getHeaderViewsCount()))
						.getValue("product_id")
						.toString()));
		intent.setClass(AppContext.getInstance().getCurrentActivity(),
				ProductDetailActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}
