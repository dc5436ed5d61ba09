/*
 * Builds the brand cache as one shared instance from three JSON objects kept in IndexPrefs: a tree
 * of column lists (letter, pletter, area), relations that list brand keys per column entry, and
 * the raw brand records. ensureLoaded runs parseIndex, then parseRelations, then fillBrands. This
 * order matters because relations are matched to columns by position, and fillBrands reads the
 * letter groups to learn which brands to build. load chooses the path. If the cached flag is
 * unset, CatalogLoader fetches first and BrandLoadCallback follows up. Otherwise BrandLoadTask
 * runs whenever brands is empty. The fields are package-private so the tasks can test them
 * directly.
 */
package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.Brand;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌缓存单例类<br>
 * <p>
 * 不可外部调用创建，不可被继承，实现品牌列表数据的全局唯一单例.<br>
 * 使用该类获取品牌列表数据前可用ensureLoaded()确保数据已加载.
 * <p>
 * @see #getInstance()
 * @see #ensureLoaded()
 */
public final class BrandCache
{
    /** 单例模式之静态私有实例，初始化为null，每次执行getInstance取值时检测，若为空则执行初始化 */
	private static BrandCache instance = null;
	
	/** 品牌列表，键为品牌键值，值为品牌对象 */
	HashMap brands = new HashMap();
	
	/** 字母栏列表，包括所有字母的顺序列表，与brandsByLetter中分组项的键值一一对应 */
	List letters = new ArrayList();
	
	/** 拼音栏列表，包括所有字母的顺序列表，与brandsByPletter中分组项的键值一一对应 */
	List pletters = new ArrayList();
	
	/** 产地栏列表，包括所有产地的顺序列表，与brandsByArea中分组项的键值一一对应 */
	List areas = new ArrayList();
	
	/** 分组品牌列表，分组字母，与letters列表一一对应，通过letters列表顺序访问对应键值列表 */
	HashMap brandsByLetter = new HashMap();
	
	/** 分组品牌列表，分组拼音，与pletters列表一一对应，通过pletters列表顺序访问对应键值列表 */
	HashMap brandsByPletter = new HashMap();
	
	/** 分组品牌列表，分组产地，与areas列表一一对应，通过areas列表顺序访问对应键值列表 */
	HashMap brandsByArea = new HashMap();
	
	
	////////////////////////////////////////////////////////实例化相关////////////////////////////////////////////////////
	
	private BrandCache() {}
	
	/**
	 * 单例模式之唯一实例，创建并获取
	 * @return 唯一实例
	 */
	public static BrandCache getInstance()
	{
		// Created on first use. clear() sets this back to null, so the next call builds a new
		// empty instance.
		if (instance == null)
			instance = new BrandCache();
		return instance;
	}
	
	////////////////////////////////////////////////////////缓存填充相关////////////////////////////////////////////////////
	
	/**
	 * 解析品牌数据，按字母分组中的品牌键值填充品牌列表
	 */
	private void fillBrands(JSONObject rawBrandData)
	{
		// Needs parseRelations to have run first. With no letter groups nothing is built, and only
		// keys listed under some letter group ever get a Brand.
		if ((rawBrandData != null) && (brandsByLetter.size() > 0))
		{
			// 遍历分组数据:通过字母排序列表(letters)->键值列表->键值
			for (int i = 0; i < letters.size(); i++)
			{
				String letter = (String) letters.get(i);
				
				// 通过分组键值获取指定分组的品牌列表
				ArrayList group = (ArrayList) brandsByLetter.get(letter);
				// A letter with no group in brandsByLetter is skipped. For example, letters
				// ["A","B"] with groups {"A":["k1","k2"]} builds k1 and k2 and skips B.
				if (group == null)
					continue;

				// 依次获取group分组中的品牌键值
				for (int j = 0; j < group.size(); j++)
				{
					try
					{
						// 获取品牌键值
						String brandKey = (String) group.get(j);
						
						// 品牌键值，获取原始品牌数据json
						JSONObject brandObj = rawBrandData.getJSONObject(brandKey);
						
						// 实例化品牌对象，并填充
						Brand brandItem = new Brand();
						// A key that is missing from the raw data throws before the put, so only
						// that brand is skipped. A key repeated across groups is rebuilt and
						// overwrites the earlier entry.
						brandItem.parse(brandObj);
						
						// 填充品牌map
						brands.put(brandKey, brandItem);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 品牌目录索引json解析，填充字母栏、拼音栏和产地栏
	 */
	private void parseIndex(JSONObject rawTreeData)
	{
		if (rawTreeData != null)
		{
			// One try covers all three columns. A missing key stops parsing there: the columns
			// before it are refilled, the column whose key is missing stays cleared, and later
			// columns keep their old contents.
			try
			{
				// 清空字母栏
				letters.clear();
				// 解析字母栏数组
				JSONArray letterArray = rawTreeData.getJSONArray("letter");
				// 遍历字母栏数组，填充字母栏
				for (int i = 0; i < letterArray.length(); i++)
				{
					letters.add(letterArray.getString(i));
				}

				// 清空拼音栏
				pletters.clear();
				// 解析拼音栏数组
				JSONArray pinyinArray = rawTreeData.getJSONArray("pletter");
				// 遍历拼音栏数组，填充拼音栏
				for (int i = 0; i < pinyinArray.length(); i++)
				{
					pletters.add(pinyinArray.getString(i));
				}

				// 清空产地栏
				areas.clear();
				// 解析产地栏数组
				JSONArray areaArray = rawTreeData.getJSONArray("area");
				// 遍历产地栏数组，填充产地栏
				for (int i = 0; i < areaArray.length(); i++)
				{
					areas.add(areaArray.getString(i));
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 品牌映射关系解析，填充按字母、拼音、产地分组的品牌键值列表
	 */
	private void parseRelations(JSONObject rawRelationData)
	{
		// Group i is stored under column entry i. For example, letters ["A","B"] with relation
		// letter [["k1"],["k2","k3"]] gives A→[k1] and B→[k2,k3]. The group maps are not cleared
		// first, so existing keys are overwritten and other keys stay.
		try
		{
			// 解析并填充分组品牌列表，分组字母，与letters列表一一对应，通过letters列表顺序访问对应键值列表
			JSONArray letterArray = rawRelationData.getJSONArray("letter");
			// The return below leaves the whole method. If there are more letter groups than
			// letters, the pletter and area groups are not parsed either.
			for (int i = 0; i < letterArray.length(); i++)
			{
				// 分组键值对应的分组品牌列表
				JSONArray relation = letterArray.getJSONArray(i);
				
				// 分组数多于字母栏时停止解析
				if (letters.size() <= i)
					return;
				
				// 分组字母
				String letter = ValueUtils.toStr(letters.get(i));
				
				// 添加至HashMap中
				ArrayList group = new ArrayList();
				for (int j = 0; j < relation.length(); j++)
				{
					String brandKey = ValueUtils.toStr(relation.getString(j));
					group.add(brandKey);
				}
				// A missing "pletter" or "area" key throws after this point, so the groups that
				// are already stored remain.
				brandsByLetter.put(letter, group);
			}


			// 解析并填充分组品牌列表，分组拼音，与pletters列表一一对应，通过pletters列表顺序访问对应键值列表
			JSONArray pletterArray = rawRelationData.getJSONArray("pletter");
			for (int i = 0; i < pletterArray.length(); i++)
			{
				// 分组键值对应的分组品牌列表
				JSONArray relation = pletterArray.getJSONArray(i);
				
				// 分组数多于拼音栏时停止解析
				if (pletters.size() <= i)
					return;
				
				// 分组拼音
				String pletter = ValueUtils.toStr(pletters.get(i));
				
				// 添加至HashMap中
				ArrayList group = new ArrayList();
				for (int j = 0; j < relation.length(); j++)
				{
					String brandKey = ValueUtils.toStr(relation.getString(j));
					group.add(brandKey);
				}
				brandsByPletter.put(pletter, group);
			}

			// 解析并填充分组品牌列表，分组产地，与areas列表一一对应，通过areas列表顺序访问对应键值列表
			JSONArray areaArray = rawRelationData.getJSONArray("area");
			for (int i = 0; i < areaArray.length(); i++)
			{
				// 分组键值对应的分组品牌列表
				JSONArray relation = areaArray.getJSONArray(i);
				
				// 分组数多于产地栏时停止解析
				if (areas.size() <= i)
					return;
				
				// 分组产地
				String area = ValueUtils.toStr(areas.get(i));
				
				// 添加至HashMap中
				ArrayList group = new ArrayList();
				for (int j = 0; j < relation.length(); j++)
				{
					String brandKey = ValueUtils.toStr(relation.getString(j));
					group.add(brandKey);
				}
				brandsByArea.put(area, group);
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	////////////////////////////////////////////////////////外部接口////////////////////////////////////////////////////
	
	/**
	 * 确保栏目和品牌数据加载<br>
	 * <p>
	 * 若栏目和品牌数据尚未缓存，先通过CatalogLoader加载
	 * <p>
	 * @see #getBrands()
	 * @see #getLetters()
	 * @see #getPletters()
	 * @see #getAreas()
	 * @see #getBrandsByLetter()
	 * @see #getBrandsByPletter()
	 * @see #getBrandsByArea()
	 */
	public final void load(final LoadCallback callback)
	{
		// callback is used without a null check. onStart is called on both paths before any
		// loading.
		if (!IndexPrefs.getInstance().getBoolean("IS_CAT_AND_BRAND_CACHED"))
		{
			callback.onStart();
			CatalogLoader.getInstance().load(new BrandLoadCallback(this, callback));
		}
		else
		{
			callback.onStart();
			
			// When the flag is set but brands is empty, BrandLoadTask rebuilds the cache from the
			// stored JSON.
			if (brands.size() <= 0)
			{
				BrandLoadTask loadTask = new BrandLoadTask(this, callback);
				loadTask.execute(100);
			}
			else
			{
				callback.onFinish();
			}
		}
	}
	
	/**
	 * 恢复初始化状态
	 */
	public final void clear()
	{
		// Empties this instance and then drops the singleton. Anyone still holding this object
		// sees the emptied collections, and the IndexPrefs flag is not touched.
		brands.clear();
		letters.clear();
		pletters.clear();
		areas.clear();
		brandsByLetter.clear();
		brandsByPletter.clear();
		brandsByArea.clear();
		instance = null;
	}
	
	/**
	 * All getters return the live internal collections, so changing them changes the cache.
	 */
	public final HashMap getBrands()
	{
		return brands;
	}
	
	public final List getLetters()
	{
		return letters;
	}
	
	public final List getPletters()
	{
		return pletters;
	}
	
	public final List getAreas()
	{
		return areas;
	}
	
	public final HashMap getBrandsByLetter()
	{
		return brandsByLetter;
	}
	
	public final HashMap getBrandsByPletter()
	{
		return brandsByPletter;
	}
	
	public final HashMap getBrandsByArea()
	{
		return brandsByArea;
	}
	
	////////////////////////////////////////////////////////工具方法////////////////////////////////////////////////////
	
	/**
	 * 初始化加载品牌列表相关数据<br>
	 * <p>
	 * 若缓存为空则从本地数据解析并缓存
	 * <p>
	 * @return true 缓存原已填充，false 缓存原为空，已尝试从本地数据解析填充
	 */
	public final boolean ensureLoaded()
	{
		// 已加载缓存中的所有数据
		boolean isValued = true;
		
		// 若品牌Map数据为空
		if (brands.size() <= 0)
		{
			// 读取本地json数据缓存，品牌数据
			String rawBrandData = IndexPrefs.getInstance().getString("BRAND_DATA");

			// 读取本地json数据缓存，品牌树索引
			String rawTreeData = IndexPrefs.getInstance().getString("BRAND_TREE");

			// 读取本地json数据缓存，品牌映射关系
			String rawRelationData = IndexPrefs.getInstance().getString("BRAND_RELATION");
			
			// All three strings are converted before any parsing. If any of them is not valid
			// JSON, nothing is filled.
			try
			{
				// 转换成json对象
				JSONObject brandJson = new JSONObject(rawBrandData);
				JSONObject treeJson = new JSONObject(rawTreeData);
				JSONObject relationJson = new JSONObject(rawRelationData);

				// 填充目录缓存
				parseIndex(treeJson);

				// 填充品牌列表映射
				parseRelations(relationJson);
				
				// 填充品牌列表
				fillBrands(brandJson);
			}
			catch (JSONException e)
			{
				// false is returned whenever brands was empty on entry, even if parsing then
				// filled the cache.
				e.printStackTrace();
			}
			
			// 缓存原为空
			isValued = false;
		}
		
		// 返回结果
		return isValued;
	}
	
}
