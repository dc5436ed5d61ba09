package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.api.IndexApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;

final class TagLoadTask extends RequestTask
{
	/** 数据加载结束回调对象 */
	private LoadCallback callback;

	/** Tag list fetched in the background, applied to the cache on the UI thread */
	private JSONArray fetchedTags;

	public TagLoadTask(LoadCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	protected final String requestInBackground()
	{
		String rawData = IndexApi.fetchTags();
		
		try
		{
			// 获取TagList数据JSON
			JSONArray tagAll = new JSONArray(rawData);
			// Stores the raw string, so the prefs key holds text from the server, read back later
			// as a JSON array.
			if (tagAll.length() > 0)
			{
				// Keep the TagList data for the UI thread
				fetchedTags = tagAll;
				// 缓存JSON数据
				IndexPrefs.getInstance().putObject("TAG_LIST", rawData);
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
		super.handleResult(result);

		// 网络错误检测
		if (result.equals("网速不给力!"))
		{

		}
		
		// 填充TagList缓存
		if (fetchedTags != null)
		{
			TagCache.parseTags(fetchedTags);
		}

		// 回调结束
		callback.onFinish();
	}

	@Override
	protected final void onPreExecute()
	{
		// Stored tags are shown first while the fetch runs; onStart is called only when the cache
		// was empty.
		if (TagCache.tags.size() <= 0)
		{
			// 填充缓存
			JSONArray tagAll =	IndexPrefs.getInstance().getJsonArray("TAG_LIST");
			TagCache.parseTags(tagAll);
			// 回调启动
			callback.onStart();
		}

		super.onPreExecute();
	}

}
