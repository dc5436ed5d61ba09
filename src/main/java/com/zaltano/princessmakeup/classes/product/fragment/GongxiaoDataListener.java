/*
 * Request callback that refills the fragment's item list from the tag cache and notifies the
 * adapter, both at start and at finish. Already cached tags therefore show at once and are
 * replaced when loading ends.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.cache.TagCache;

/**
 * 功效标签加载的回调方法
 */
final class GongxiaoDataListener extends RequestCallback
{

	GongxiaoDataListener(GongxiaoFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onStart()
	{
		// The title bar spinner is shown only while no tags are cached.
		if (TagCache.getTags().size() <= 0)
		{
			fragment.titleBar.showLoading();
		}
		fragment.items.clear();
		fragment.items.addAll(TagCache.getTags());
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFinish()
	{
		fragment.titleBar.hideLoading();

		fragment.items.clear();
		fragment.items.addAll(TagCache.getTags());
		fragment.adapter.notifyDataSetChanged();

	}

	final GongxiaoFragment fragment;
}
