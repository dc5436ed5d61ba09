/*
 * Fetches the combined catalog and brand payload and stores its catalog, brand_tree, brand_data
 * and brand_relation parts in IndexPrefs. It then sets IS_CAT_AND_BRAND_CACHED, which the caches
 * check in their load methods. handleResult marks the shared CatalogLoader as loaded and reports
 * to the callback. It calls onFinish when the result differs from the failure string, or
 * onResult("0", "") when it matches.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.api.IndexApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CatalogLoadTask extends RequestTask
{
	/** 加载完成回调 */
	LoadCallback callback;
	
	/** 全局唯一的加载器 */
	final CatalogLoader loader;
	
	/**
	 * 构造方法
	 * @param catalogLoader 全局唯一的加载器
	 * @param loadCallback 异步任务执行完毕之后的回调接口
	 */
	public CatalogLoadTask(CatalogLoader catalogLoader, LoadCallback loadCallback)
	{
		super();
		loader = catalogLoader;
		callback = loadCallback;
	}

	@Override
	protected final String requestInBackground()
	{
		String rawData = IndexApi.fetchCatAndBrand();

		// A result equal to this literal is treated as a network failure, so nothing is parsed or
		// stored.
		if (!rawData.equals("网速不给力!"))
		{
			try
			{
				// 获取组合json数据：catalog，brand_tree，brand_data，brand_relation
				JSONObject catalogAll = new JSONObject(rawData);
				JSONArray catalogData = catalogAll.getJSONArray("catalog");
				JSONObject brandTreeData = catalogAll.getJSONObject("brand_tree");
				JSONObject brandData = catalogAll.getJSONObject("brand_data");
				// All four parts are read before any put, so a missing part stores nothing and the
				// flag stays unset.
				JSONObject brandRelation = catalogAll.getJSONObject("brand_relation");

				// 缓存栏目列表catalogData，品牌树索引brandTreeData，品牌数据brandData，品牌映射关系brandRelation
				IndexPrefs.getInstance().putObject("CAT_LIST", catalogData);
				IndexPrefs.getInstance().putObject("BRAND_TREE", brandTreeData);
				IndexPrefs.getInstance().putObject("BRAND_DATA", brandData);
				IndexPrefs.getInstance().putObject("BRAND_RELATION", brandRelation);
				
				// 标记栏目和品牌已经缓存
				IndexPrefs.getInstance().putBoolean("IS_CAT_AND_BRAND_CACHED", true);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
		// The raw string is returned unchanged so that handleResult can repeat the same failure
		// comparison.
		return rawData;
	}

	/**
	 * A payload that is not the failure string but fails to parse still sets loaded and calls
	 * onFinish, even though the flag stays unset.
	 */
	@Override
	protected final void handleResult(String result)
	{
		// 成功获取了网络数据
		if (!result.equals("网速不给力!"))
		{
			// 标记数据已加载
			loader.loaded = true;
			
			// 触发回调
			if (callback != null)
				callback.onFinish();
		}
		// 网络失败：告知调用方加载已结束
		else if (callback != null)
		{
			callback.onResult("0", "");
		}
		
		// The superclass handling runs after the callback has been notified.
		super.handleResult(result);
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

}
