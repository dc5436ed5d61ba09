package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.api.IndexApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches banners over the network and keeps the JSON in prefs so later runs can fill the cache
 * before the request ends.
 */
final class BannerLoadTask extends RequestTask
{
	/** 数据加载结束回调对象 */
	private LoadCallback callback;
	
	/** Banners fetched in the background, applied to the cache on the UI thread */
	private JSONArray fetchedBanners;
	
	public BannerLoadTask(LoadCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	protected final String requestInBackground()
	{
		String rawData = IndexApi.fetchBanner();
		
		try
		{
			// 获取Banner数据JSON
			JSONArray bannerAll = new JSONArray(rawData);
			// An empty or unparseable response leaves both the cache and the stored JSON as they
			// were.
			if (bannerAll.length() > 0)
			{
				// The Banner cache is filled in handleResult on the UI thread
				fetchedBanners = bannerAll;
				// 缓存JSON数据
				IndexPrefs.getInstance().putObject("BANNER", bannerAll);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return rawData;
	}
	
	@Override
	protected final void handleResult(String result)
	{
		// The network-error marker has no handling, so onFinish runs on both success and failure.
		if (result.equals("网速不给力!"))
		{
		}
		
		// 填充Banner缓存
		if (fetchedBanners != null)
		{
			BannerCache.parseBanners(fetchedBanners);
		}
		
		// 回调结束
		callback.onFinish();
	}

	@Override
	protected final void onPreExecute()
	{
		// The cache is filled from stored JSON first, so callers may have data before the fetch
		// ends; onStart is called only in this case.
		if (BannerCache.banners.size() <= 0)
		{
			// 若缓存为空，以本地数据填充缓存
			JSONArray bannerAll = IndexPrefs.getInstance().getJsonArray("BANNER");
			BannerCache.parseBanners(bannerAll);
			
			// 回调启动
			callback.onStart();
		}
		
		super.onPreExecute();
	}

}
