/*
 * Process-wide singleton caching the product index as a static list of ReviewModel entries. load
 * calls onStart, then calls onFinish at once when the list is non-empty and not marked stale.
 * Otherwise it starts a ProductIndexTask that fills the list in the background and clears the
 * stale flag. The loading flag, set by that task, makes load return at once while a fetch runs,
 * and the listener then gets no callbacks.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.ReviewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 产品索引缓存
 * </p>
 * 
 * 
 */
public final class ProductIndexCache {

	protected static List products = new ArrayList();

	/** 索引需要重新加载 */
	static boolean stale = false;

	/** 正在加载产品索引 */
	boolean loading = false;

	private static ProductIndexCache instance;

	private ProductIndexCache() {
	}

	public static ProductIndexCache getInstance() {
		if (instance == null) {
			instance = new ProductIndexCache();
		}
		return instance;
	}

	static void parse(JSONArray array) {
		if (array != null) {
			try {
				// Cleared first; entries that fail to parse are skipped and the rest still load.
				products.clear();
				for (int i = 0; i < array.length(); i++) {
					try {
						JSONObject jo = array.getJSONObject(i);
						ReviewModel m = new ReviewModel();
						m.fillFromJson(jo);
						products.add(m);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void markStale() {
		ProductIndexCache.stale = true;
	}

	public static boolean isStale() {
		return ProductIndexCache.stale;
	}

	public static List getProducts() {
		return products;
	}

	public final void load(LoadCallback listener) {
		if(this.loading) return;
		listener.onStart();
		// Example: after markStale, the next load refetches even with fifty products cached.
		if(ProductIndexCache.products.size() > 0 && !isStale()) {
			listener.onFinish();
		}else{
			new ProductIndexTask(this, listener).execute(100);
		}
	}

}
