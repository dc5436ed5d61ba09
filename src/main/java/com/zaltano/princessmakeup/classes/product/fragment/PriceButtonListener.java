/*
 * Opens the price list screen for one of the price fragment's buttons. It sends that button's text
 * as the title and its one-based position as the price.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.product.PriceListActivity;

final class PriceButtonListener implements View.OnClickListener {
	final PriceFragment fragment;
	
	PriceButtonListener(PriceFragment fragment, int index){
		this.fragment = fragment;
		this.index = index;
	}
	
	private final int index;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("title", fragment.priceViews[index].getText());
		// index is zero-based into priceViews, so the first button sends price 1.
		intent.putExtra("price", index+1);
		intent.setClass(fragment.currentFragment.getActivity(), PriceListActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}
