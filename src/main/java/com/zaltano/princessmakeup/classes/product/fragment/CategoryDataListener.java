/*
 * Request callback for the category load. It shows the shared loading indicator when the request
 * starts. On finish it hides the indicator, builds one row map per cached category holding an icon
 * id, the category name and a product count label, appends the rows to the fragment's groups, and
 * attaches a new adapter over them.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.product.adapter.ProductCategoryAdapter;
import com.zaltano.princessmakeup.alarm.CategoryItem;
import com.zaltano.princessmakeup.cache.CategoryCache;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.HashMap;

/**
 * 分类数据加载的回调方法
 */
final class CategoryDataListener extends RequestCallback
{

	CategoryDataListener(CategoryV4Fragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onStart()
	{
		DataRefresher.getInstance().showLoading();

	}

	@Override
	public final void onFinish()
	{
		DataRefresher.getInstance().hideLoading();

		// Rows stop when either the cached categories or the icon table runs out. For example, 10
		// categories and 8 icons give 8 rows.
		for (int i = 0; i < CategoryCache.getInstance().getCategories().size() && i < CategoryV4Fragment.iconResIds.length; ++i)
		{
			HashMap map = new HashMap();
			map.put("list_icon", CategoryV4Fragment.iconResIds[i] + "");
			map.put("list_name", ((CategoryItem) CategoryCache.getInstance().getCategories().get(i)).getName());
			map.put("list_child", "共" + ((CategoryItem) CategoryCache.getInstance().getCategories().get(i)).getProductCount() + "款产品");
			fragment.groups.add(map);
		}

		fragment.expandableList.setAdapter(new ProductCategoryAdapter(fragment.getActivity(), fragment.groups));
	}

	@Override
	public final void onResult(String status, String msg)
	{
		// The load failed, so no onFinish will hide the indicator.
		DataRefresher.getInstance().hideLoading();
	}

	final CategoryV4Fragment fragment;
}
