/*
 * Follows up a CatalogLoader run for CategoryCache. It finishes at once when both collections are
 * filled, or runs CategoryLoadTask to parse the newly stored CAT_LIST. A failure from onResult is
 * passed through unchanged.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.callback.RequestCallback;

final class CategoryLoadCallback extends RequestCallback
{
	/** 加载完成回调 */
	private final LoadCallback callback;
	
	/** 分类缓存实例句柄 */
	final CategoryCache cache;
	
	CategoryLoadCallback(CategoryCache catCache, LoadCallback loadCallback)
	{
		cache = catCache;
		callback = loadCallback;
	}

	@Override
	public final void onFinish()
	{
		// 确保分类数据已获取
		if ((cache.categories.size() > 0) && (cache.subcategoriesById.size() > 0))
		{
			// Reached only if the cache was filled while the catalog request was running.
			callback.onFinish();
		}
		else
		{
			CategoryLoadTask loadTask = new CategoryLoadTask(cache, callback);
			loadTask.execute(100);
		}
	}

	@Override
	public final void onResult(String status, String msg)
	{
		// 目录加载失败，原样转告调用方
		callback.onResult(status, msg);
	}
}
