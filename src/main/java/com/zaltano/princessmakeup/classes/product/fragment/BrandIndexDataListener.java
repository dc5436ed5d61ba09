/*
 * Request callback for the brand load. It drives the shared loading indicator, and when loading
 * finishes it has the fragment's letter index helper load category 0.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.cache.BrandCache;
import com.zaltano.princessmakeup.helpers.DataRefresher;

/**
 * 品牌数据加载的回调方法
 */
final class BrandIndexDataListener extends RequestCallback
{

	BrandIndexDataListener(BrandMultiIndexFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onStart()
	{
		// The indicator appears only while the brand cache is still empty, so a reload over cached
		// brands runs without it.
		if (BrandCache.getInstance().getBrands().size() <= 0)
		{
			DataRefresher.getInstance().showLoading();
		}

	}

	@Override
	public final void onFinish()
	{
		DataRefresher.getInstance().hideLoading();
		fragment.letterIndexHelper.loadCategory(0);

	}

	@Override
	public final void onResult(String status, String msg)
	{
		// The load failed, so no onFinish will hide the indicator.
		DataRefresher.getInstance().hideLoading();
	}

	final BrandMultiIndexFragment fragment;
}
