/*
 * Once the product list finishes loading, parses the list's group data, not its filter data, by
 * passing it to the fragment's data helper.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.classes.product.views.LoadCallback;

import org.json.JSONArray;

/**
 * 列表模块加载完的回调方法
 */
final class ProductRefreshCallback implements LoadCallback
{
	ProductRefreshCallback(ProductListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onDone()
	{
		JSONArray jsonArray = fragment.productList.getGroupData();

		fragment.dataHelper.parse(jsonArray);
	}

	final ProductListFragment fragment;

}
