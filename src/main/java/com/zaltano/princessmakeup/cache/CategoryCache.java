/*
 * Holds the top-level categories in order and each category's children in a SparseArray keyed by
 * cat_id, inside one shared instance. The data comes from the CAT_LIST JSON that CatalogLoadTask
 * saves in IndexPrefs. load uses the same routing as BrandCache. When the cached flag is unset, it
 * fetches through CatalogLoader and CategoryLoadCallback. Otherwise it runs CategoryLoadTask
 * unless both collections are already filled. ensureLoaded does the parsing.
 */
package com.zaltano.princessmakeup.cache;

import android.util.SparseArray;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.CategoryItem;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryCache
{
	/** 栏目列表，列表中每个栏目item为包含各个字段的CategoryItem实例 */
	public List categories = new ArrayList();

	/** 指定栏目的所有子栏目数据列表，键值为栏目id */
	public SparseArray subcategoriesById = new SparseArray();
	
	/**
	 * Returns null for an id with no entry. Otherwise it returns the stored list itself.
	 */
	public ArrayList getSubcategories(int catId)
	{
		return (ArrayList) subcategoriesById.get(catId);
	}
	
	/* ============================================= 单例模式相关 ===================================================*/

	/** 单例模式之静态私有实例，初始化为null，每次执行实例取值时检测，若为空则执行初始化 */
	private static CategoryCache instance = null;

	private CategoryCache()
	{}

	/**
	 * 单例模式之唯一实例，创建并获取
	 * @return 唯一实例
	 */
	public static CategoryCache getInstance()
	{
		// Created on first use. clear() sets this back to null, so the next call builds a new
		// empty instance.
		if (instance == null)
			instance = new CategoryCache();

		return instance;
	}

	
	/* ============================================= json解析相关 ===================================================*/
	
	/**
	 * 私有（外部不可调用），解析JSONArray为栏目列表
	 */
	private void parseCategories(JSONArray catArray)
	{
		// Appends to categories without clearing it first. For example,
		// [{"cat_id":3,...,"son":[{"cat_id":31,...}]}] adds item 3 to categories and stores [item
		// 31] under key 3.
		if (catArray != null)
		{
			// 遍历每个catalog项
			for (int i = 0; i < catArray.length(); i++)
			{
				try
				{
					// If the item or its cat_id cannot be read, the whole item is skipped.
					JSONObject catItem = catArray.getJSONObject(i);

					// 获取cat_id
					int catId = catItem.getInt("cat_id");

					// 添加至总栏目列表
					categories.add(parseCategory(catItem));

					// 获取所有子栏目分类
					JSONArray sonArray = catItem.getJSONArray("son");

					// 所有子栏目缓存对象，遍历子栏目填充数据并添加至缓存
					ArrayList sonCatList = new ArrayList();

					// 遍历填充子栏目列表
					for (int j = 0; j < sonArray.length(); j++)
					{
						// The parent is already added above, so a missing "son" array leaves it in
						// categories with no subcategory entry. An empty "son" still stores an
						// empty list.
						sonCatList.add(parseCategory(sonArray.getJSONObject(j)));
					}

					// 添加分类至subcategoriesById
					subcategoriesById.put(catId, sonCatList);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 私有静态方法，解析JSONObject为栏目item，解析失败返回null
	 */
	private static CategoryItem parseCategory(JSONObject catObject)
	{
		// A record missing any of the four fields is returned as null, and the callers add that
		// null to their lists.
		CategoryItem cat = null;
		try
		{
			cat = new CategoryItem(
					catObject.getInt("cat_id"),
					catObject.getInt("parent_id"),
					catObject.getString("cat_name"),
					catObject.getInt("count"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return cat;
	}
	
	/* ============================================= 外部接口 ===================================================*/

	/**
	 * 若栏目列表为空则从cache中读取json数据并解析填充至列表
	 */
	public final void load(final LoadCallback callback)
	{
		if (callback != null)
		{

			if (!IndexPrefs.getInstance().getBoolean("IS_CAT_AND_BRAND_CACHED"))
			{
				callback.onStart();
				CatalogLoader.getInstance().load(new CategoryLoadCallback(this, callback));
			}
			else
			{
				callback.onStart();
				
				// Both collections must be non-empty. If either one is empty, CategoryLoadTask
				// reparses the stored JSON.
				if ((categories.size() > 0)&& (subcategoriesById.size() > 0))
				{
					callback.onFinish();
				}
				else
				{
					CategoryLoadTask loadTask = new CategoryLoadTask(this, callback);
					loadTask.execute(100);
				}
			}
		}
	}
	
	/**
	 * 恢复初始化状态
	 */
	public final void clear()
	{
		// Empties this instance and then drops the singleton, without touching the IndexPrefs
		// flag.
		categories.clear();
		subcategoriesById.clear();
		instance = null;
	}
	
	public final List getCategories()
	{
		return categories;
	}
	
	/**
	 * 初始化加载栏目列表相关数据<br>
	 * <p>
	 * 若缓存为空则从本地数据解析并缓存
	 * <p>
	 * @return true 缓存已填充，false 缓存解析填充失败
	 */
	public final boolean ensureLoaded()
	{
		// 已加载缓存中的所有数据
		boolean isValued = true;
		
		// 若栏目数据为空
		if ((categories.size() <= 0) || (subcategoriesById.size() <= 0))
		{
			// 读取本地json数据缓存，栏目数据
			String rawCatData = IndexPrefs.getInstance().getString("CAT_LIST");
			
			// Returns false only when the stored string is not a JSON array. A parse that fills
			// nothing, or a cache that was already filled, both return true.
			try
			{
				// 转换成json对象
				JSONArray catArray = new JSONArray(rawCatData);	

				// 填充缓存
				parseCategories(catArray);
			}
			catch (JSONException e)
			{
				e.printStackTrace();

				// 解析失败
				isValued = false;
			}
		}
		
		// 返回结果
		return isValued;
	}
}
