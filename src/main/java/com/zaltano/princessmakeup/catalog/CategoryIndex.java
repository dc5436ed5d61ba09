/*
 * Parses a two-level category array into a list of parent names and two maps. The maps lead from
 * each parent name to parallel lists of its child names and child ids. Like the brand index, it
 * fills only once per instance.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.alarm.Category;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品类索引
 * 
 */
public final class CategoryIndex {

	/** 父品类名称列表 */
	private List names = new ArrayList();

	/** 子品类名称列表, (key: 父品类名称) */
	private HashMap sons = new HashMap();

	private HashMap sonIds = new HashMap();

	public final List getNames() {
		return names;
	}

	/**
	 * 解析品类数组, 每个父品类的 son 为其子品类数组
	 * 
	 * @param array 品类数组
	 */
	public final void parse(JSONArray array) {
		JSONObject jo = null;
		try {
			if (array != null) {
				// Returns early once filled; an array with no parents leaves all three empty, so a
				// later call parses again.
				if (names.size() > 0 && sons.size() > 0
						&& sonIds.size() > 0) {
					return;
				}
				names.clear();
				sons.clear();
				sonIds.clear();

				for (int i = 0; i < array.length(); i++) {
					jo = array.getJSONObject(i);
					Category c = new Category();
					c.parse(jo);
					// Parents sharing a cat_name appear twice in names, but the maps keep only the
					// later parent's children.
					names.add(ValueUtils.toStr(c.getValue("cat_name")));

					String name = ValueUtils.toStr(c.getValue("cat_name"));
					// getJSONArray throws when son is missing, which aborts the whole loop; this
					// parent's name is then in names but has no map entries.
					JSONArray son = jo.getJSONArray("son");
					List l = new ArrayList();
					List lids = new ArrayList();
					for (int j = 0; j < son.length(); j++) {
						jo = son.getJSONObject(j);
						Category cc = new Category();
						cc.parse(jo);
						String id = ValueUtils.toStr(cc.getValue("cat_id"));
						String nm = ValueUtils.toStr(cc.getValue("cat_name"));
						lids.add(id);
						l.add(nm);
					}
					sons.put(name, l);
					sonIds.put(name, lids);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final HashMap getCategory() {
		return sons;
	}

	public final HashMap getCategoryIds() {
		return sonIds;
	}

}
