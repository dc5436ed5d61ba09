/*
 * Keeps one static list of TagModel entries and loads it through TagLoadTask only while the list
 * is empty. parseTags rebuilds the list from a JSON array.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.TagModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class TagCache
{
	/** 标签列表 */
	static List tags = new ArrayList();
	
	public static List getTags()
	{
		return tags;
	}
	
	/**
	 * 加载标签列表，缓存为空时异步请求，否则直接回调结束
	 */
	public static void load(LoadCallback callback)
	{
		// A null callback does nothing, and any non-empty list is treated as loaded.
		if (callback != null)
		{
			if (TagCache.tags.size() <= 0)
			{
				TagLoadTask loadTask = new TagLoadTask(callback);
				loadTask.execute(100);
			}
			else
			{
				callback.onFinish();
			}
		}
	}
	
	/**
	 * 解析JSONArray，填充TagModel列表
	 */
	public static void parseTags(JSONArray tagArray)
	{
		try
		{
			// The list is cleared before the loop. A null array therefore leaves it empty, and a
			// failing item stops the loop, keeping only the entries before that item.
			TagCache.tags.clear();
			for (int i = 0; i < tagArray.length(); i++)
			{
				TagModel model = new TagModel();
				model.fillFromJson(tagArray.getJSONObject(i));
				tags.add(model);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
