/*
 * Calls BrandCache.ensureLoaded in requestInBackground, then checks all seven collections in
 * handleResult. onFinish is called only when every one of them is non-empty. Otherwise the
 * callback receives no call at all.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

public final class BrandLoadTask extends RequestTask
{
	/** 加载完成回调 */
	LoadCallback callback;

	/** 品牌缓存实例句柄 */
	final BrandCache cache;

	/**
	 * 品牌数据异步加载
	 * @param brandCache 品牌缓存对象
	 * @param loadCallback 异步加载完毕监听回调
	 */
	public BrandLoadTask(BrandCache brandCache, LoadCallback loadCallback)
	{
		super();
		cache = brandCache;
		callback = loadCallback;
	}
	
	@Override
	protected final String requestInBackground()
	{
		// 确保品牌数据已加载
		cache.ensureLoaded();
		
		// The result is unused, because handleResult reads the cache fields instead.
		return null;
	}
	
	@Override
	protected final void handleResult(String result)
	{
		if ((cache.brands.size() > 0) &&
			(cache.pletters.size() > 0) &&
			(cache.areas.size() > 0) &&
			(cache.letters.size() > 0) &&
			(cache.brandsByLetter.size() > 0) &&
			(cache.brandsByPletter.size() > 0) &&
			(cache.brandsByArea.size() > 0))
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
