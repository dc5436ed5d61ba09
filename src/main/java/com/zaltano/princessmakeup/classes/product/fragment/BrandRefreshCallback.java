/*
 * Once the brand ranking list finishes loading, takes the list's filter data and hands it to the
 * fragment's data helper for parsing.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.classes.product.views.LoadCallback;

import org.json.JSONArray;

/**
 * 品牌排行榜列表模块加载完的回调方法
 */
final class BrandRefreshCallback implements LoadCallback
{
	BrandRefreshCallback(BrandListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onDone()
	{
		JSONArray jsonArray = fragment.productList.getFilterData();

		fragment.dataHelper.parse(jsonArray);
	}

	final BrandListFragment fragment;

}
