/*
 * Keeps one process-wide list of banner maps and loads it through BannerLoadTask only while the
 * list is empty. That task fills the list from locally saved JSON before its request, then calls
 * parseBanners again with the fetched array before it reports onFinish. parseBanners rebuilds the
 * list and keeps only entries whose "type" is one of bannerTypes.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.JsonFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerCache {
	/** banner列表 */
	public static List banners = new ArrayList();

	/** banner类型 */
	public static final String[] bannerTypes = {"top", "cat", "brand", "adbox", "skin", "bbsthread", "activity"};
	
	/**
	 * 加载banner列表，缓存为空时异步请求，否则直接回调结束
	 */
	public static void load(LoadCallback callback)
	{
		// A null callback does nothing at all, so no load is started.
		if (callback != null)
		{
			// Any non-empty list counts as loaded, so a filled list is never refreshed here.
			if (banners.size() <= 0)
			{
				BannerLoadTask loadTask = new BannerLoadTask(callback);
				loadTask.execute(100);
			}
			else
			{
				callback.onFinish();
			}
		}
	}
	
	/**
	 * 解析JSONArray，填充banner列表（只保留已知类型的banner）
	 */
	public static void parseBanners(JSONArray bannerArray)
	{
		if (bannerArray != null)
		{
			// The list is cleared only for a non-null array, so a null array keeps the old banners
			// and an empty array leaves none.
			banners.clear();
			
			for (int i = 0; i < bannerArray.length(); i++)
			{
				try
				{
					// 当前item的JSONObject
					JSONObject bannerObject = bannerArray.getJSONObject(i);
					
					String bannerType = bannerObject.getString("type");
					for (int j = 0; j < bannerTypes.length; j++)
					{
						// For example, type "cat" matches the second entry and is kept, while an
						// unknown type matches nothing and is dropped.
						if (bannerType.equals(bannerTypes[j]))
						{
							HashMap banner = new HashMap();
							JsonFields fields = new JsonFields(bannerObject);
							banner.put("type", fields.getString("type"));
							banner.put("title", fields.getString("title"));
							banner.put("name", fields.getString("name"));
							banner.put("data", fields.getString("data"));
							banner.put("img_url", fields.getString("img_url"));
							banner.put("chname", fields.getString("chname"));
							banner.put("enname", fields.getString("enname"));
							BannerCache.banners.add(banner);
							// The break stops the scan after the first match, so each JSON entry
							// is added at most once.
							break;
						}
					}
				}
				catch (JSONException e)
				{
					// An entry that is not an object or has no "type" is skipped, and the
					// remaining entries are still parsed.
					e.printStackTrace();
				}
			}
		}
	}

}
