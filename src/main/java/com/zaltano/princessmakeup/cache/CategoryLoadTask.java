/*
 * Calls CategoryCache.ensureLoaded in requestInBackground and ignores the result string.
 * handleResult calls onFinish only when both categories and subcategoriesById are non-empty.
 * Otherwise the callback receives no call.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

public final class CategoryLoadTask extends RequestTask
{
	/** 加载完成回调 */
	LoadCallback callback;

	/** 分类缓存实例句柄 */
	final CategoryCache cache;

	/**
	 * 栏目数据异步加载
	 * @param catCache 栏目缓存对象
	 * @param loadCallback 异步加载完毕监听回调
	 */
	public CategoryLoadTask(CategoryCache catCache, LoadCallback loadCallback)
	{
		super();
		cache = catCache;
		callback = loadCallback;
	}
	
	@Override
	protected final String requestInBackground()
	{
		// 确保栏目数据已加载
		cache.ensureLoaded();

		// The return value is unused, because handleResult reads the cache fields instead.
		return null;
	}
	
	@Override
	protected final void handleResult(String result)
	{
		if ((cache.categories.size() > 0) && (cache.subcategoriesById.size() > 0))
		{
			callback.onFinish();
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

}
