/*
 * Adapts CatalogLoader's RequestCallback to a LoadCallback. Once the catalog is loaded, it
 * finishes at once if brands are filled, or runs BrandLoadTask to parse the newly stored data. A
 * failure from onResult is passed through unchanged.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.callback.RequestCallback;

final class BrandLoadCallback extends RequestCallback
{
	/** 加载完成回调 */
	private final LoadCallback callback;
	
	/** 品牌缓存实例句柄 */
	final BrandCache cache;
	
	BrandLoadCallback(BrandCache brandCache, LoadCallback loadCallback)
	{
		super();
		cache = brandCache;
		callback = loadCallback;
	}

	@Override
	public final void onFinish()
	{
		// Brands are usually still empty right after a network load, so this normally starts the
		// task.
		if (cache.brands.size() <= 0)
		{
			BrandLoadTask loadTask = new BrandLoadTask(cache, callback);
			loadTask.execute(100);
		}
		else
		{
			callback.onFinish();
		}
	}

	@Override
	public final void onResult(String status, String msg)
	{
		// 目录加载失败，原样转告调用方
		callback.onResult(status, msg);
	}
}
