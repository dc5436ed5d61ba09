/*
 * Fetches the product index, parses it into ProductIndexCache and stores the array in IndexPrefs
 * under PRODUCT_INDEX, all in the background step. onPreExecute sets the cache's loading flag and
 * handleResult clears it, so load is refused between the two. Any non-sentinel result clears the
 * stale flag and calls onFinish, even when its JSON failed to parse.
 */
package com.zaltano.princessmakeup.catalog;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ProductApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>产品索引加载任务</p>
 * 
 * 
 */
public final class ProductIndexTask extends RequestTask {

	final ProductIndexCache cache;
	
	Activity activity;

	LoadCallback listener;

	public ProductIndexTask(final ProductIndexCache cache, LoadCallback listener) {
		this.cache = cache;
		AppContext.getInstance();
		activity = AppContext.getCurrentActivity();
		this.listener = listener;
	}

	@Override
	protected final String requestInBackground() {
		String result = ProductApi.requestProduct("threadsindex", null);
		// A reply that is not JSON is printed and returned unchanged, leaving the cache and prefs
		// as they were.
		if (!result.equals("网速不给力!")) {
			try {
				JSONArray products = new JSONArray(result);
				ProductIndexCache.parse(products);
				IndexPrefs sp = IndexPrefs.getInstance();
				sp.putObject("PRODUCT_INDEX", products);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		cache.loading = true;
	}

	@Override
	protected final void handleResult(String result) {
		cache.loading = false;
		if (!result.equals("网速不给力!")) {
			ProductIndexCache.stale = false;
			listener.onFinish();
		}
		super.handleResult(result);
	}

}
