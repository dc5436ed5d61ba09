package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.classes.product.views.LoadCallback;

import org.json.JSONArray;

/**
 * 列表模块加载完的回调方法
 */
final class PriceRefreshCallback implements LoadCallback
{
	PriceRefreshCallback(PriceListFragment p0)
	{
		fragment = p0;
	}

	@Override
	public final void onDone()
	{
		// Both the category list and the brand list come from the same finished load.
		JSONArray jsonArray1 = fragment.productList.getFilterData();
		JSONArray jsonArray2 = fragment.productList.getGroupData();

		fragment.dataHelper.parse(jsonArray1);
		fragment.secondDataHelper.parse(jsonArray2);
	}

	final PriceListFragment fragment;

}
