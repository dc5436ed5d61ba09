/*
 * Builds a letter-grouped brand index from a JSON array. It keeps the letters in arrival order,
 * plus two maps from each letter to parallel lists of display names and brand ids. A synthetic 全部
 * entry heads the letter list and maps to every brand, led by a 全部品牌/all pair. Brands are grouped
 * by runs of equal letters, so the input must already be sorted by letter; otherwise a letter
 * appears twice in names and the maps keep only its last run.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.alarm.Brand;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌索引
 * 
 * 
 */
public final class BrandIndex {

	/** 品牌索引字母列表 */
	private List names = new ArrayList();

	/** 品牌索引, (key: 品牌索引字母, value: 品牌列表) */
	private HashMap brands = new HashMap();
	
	/** 品牌索引, (key 品牌索引字母,value: id列表) */
	private HashMap brandIds = new HashMap();

	public final List getNames() {
		return names;
	}

	/**
	 * 解析按索引字母排列的品牌数组, 每项含 letter, chname, enname, brand_id
	 */
	public final void parse(JSONArray array) {
		JSONObject item = null;
		try {
			if (array != null) {
				// Parsing happens once per instance: any parse of a non-null array leaves all
				// three collections non-empty, so later calls return here.
				if (names.size() > 0 && brands.size() > 0
						&& brandIds.size() > 0) {
					return;
				}

				names.clear();
				brands.clear();
				brandIds.clear();
				String key = "";

				names.add("全部");
				List allNames = new ArrayList();
				List allIds = new ArrayList();
				List runNames = new ArrayList();
				List runIds = new ArrayList();
				allNames.add("全部品牌");
				allIds.add("all");

				for (int i = 0; i < array.length(); i++) {
					item = array.getJSONObject(i);
					Brand b = new Brand();
					b.parse(item);

					String letter = ValueUtils.toStr(b.getValue("letter"));
					String name = ValueUtils.toStr(b.getValue("chname")) + " "
							+ ValueUtils.toStr(b.getValue("enname"));
					String id = ValueUtils.toStr(b.getValue("brand_id"));

					// Trimmed so an empty chname or enname leaves no space at either edge.
					name = name.trim();
					// Example: for letters A, A, B, the finished A run is stored when B arrives, B
					// is added to names and fresh run lists start. key is empty only before the
					// first item, so nothing is stored then.
					if (!letter.equals(key)) {
						if (!key.equals("")) {
							brands.put(key, runNames);
							brandIds.put(key, runIds);
						}
						names.add(letter);
						runNames = new ArrayList();
						runIds = new ArrayList();
					}
					allNames.add(name);
					runNames.add(name);

					allIds.add(id);
					runIds.add(id);

					key = letter;
				}
				brands.put("全部", allNames);
				brandIds.put("全部", allIds);
				// The last run is stored after the loop; for an empty array key is still empty, so
				// an entry under the empty string is stored.
				brands.put(key, runNames);
				brandIds.put(key, runIds);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final HashMap getBrands() {
		return brands;
	}

	public final HashMap getBrandIds() {
		return brandIds;
	}

}
