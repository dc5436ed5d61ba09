/*
 * When the tag product list finishes loading, passes its filter data to the fragment's data helper
 * for parsing.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.classes.product.views.LoadCallback;

import org.json.JSONArray;

/**
 * 列表模块加载完的回调方法
 */
final class GongxiaoListRefreshCallback implements LoadCallback
{
	GongxiaoListRefreshCallback(GongxiaoListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onDone()
	{
		JSONArray jsonArray = fragment.productList.getFilterData();

		fragment.dataHelper.parse(jsonArray);
	}

	final GongxiaoListFragment fragment;

}
