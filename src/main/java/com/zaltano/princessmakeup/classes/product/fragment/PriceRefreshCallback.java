/*
 * After the price list loads, parses its filter data with the fragment's first data helper and its
 * group data with the second, so both helpers refresh from the same load.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.classes.product.views.LoadCallback;

import org.json.JSONArray;

/**
 * 列表模块加载完的回调方法
 */
final class PriceRefreshCallback implements LoadCallback
{
	PriceRefreshCallback(PriceListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onDone()
	{
		JSONArray categories = fragment.productList.getFilterData();
		JSONArray brands = fragment.productList.getGroupData();

		fragment.dataHelper.parse(categories);
		fragment.secondDataHelper.parse(brands);
	}

	final PriceListFragment fragment;

}
