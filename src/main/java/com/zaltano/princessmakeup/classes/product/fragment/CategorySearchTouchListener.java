/*
 * When a touch on the search view lifts, opens the search screen with search type "product". If
 * the hosting activity's intent carries the product-info flag, the flag is passed along as well.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.classes.product.SearchActivity;

final class CategorySearchTouchListener implements View.OnTouchListener
{
	CategorySearchTouchListener(CategoryV4Fragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			Intent intent = new Intent();
			intent.setClass(fragment.currentFragment.getActivity(), SearchActivity.class);
			intent.putExtra("search_type", "product");
			if (fragment.getActivity().getIntent().hasExtra("from_bbs_add_productinfo"))
			{
				intent.putExtra("from_bbs_add_productinfo", true);
			}
			fragment.getActivity().startActivityForResult(intent, 0);
		}
		// Returning false leaves the touch unconsumed, so the view keeps its normal touch
		// handling.
		return false;
	}

	final CategoryV4Fragment fragment;
}
