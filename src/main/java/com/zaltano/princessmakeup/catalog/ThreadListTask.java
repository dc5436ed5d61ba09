/*
 * Fetches one page of reviews for a ProductThreadList, sending product_id, page and page_size
 * merged with the caller's params. The background step writes the reply's paging figures straight
 * onto the owner. It also parses each list entry into a UserModel kept in this task's own buffer,
 * and handleResult then swaps that buffer into the owner's list. Page 1 shows the shared loading
 * indicator, which every result hides.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.api.ProductApi;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.UserModel;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.helpers.JsonFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Review列表加载任务
 * </p>
 * 
 * 
 */
public final class ThreadListTask extends RequestTask {

	final ProductThreadList owner;
	int page;
	Map params;
	private final ArrayList<UserModel> loaded = new ArrayList<UserModel>();

	ThreadListTask(ProductThreadList owner, int page, Map params) {
		this.owner = owner;
		this.page = page;
		this.params = params;
	}

	@Override
	protected final String requestInBackground() {
		Map requestParams = new HashMap();
		requestParams.put("product_id", new StringBuilder().append(owner.productId).toString());
		requestParams.put("page", new StringBuilder().append(this.page).toString());
		requestParams.put("page_size", new StringBuilder().append(owner.pageSize).toString());
		// putAll runs last, so caller keys override the defaults. Example: product 7 at page 2
		// sends product_id=7, page=2, page_size=10 unless params supply their own.
		requestParams.putAll(params);
		String result = ProductApi.requestProduct("threadproduct", requestParams);

		if (!result.equals("网速不给力!")) {
			try {
				JSONObject ret = new JSONObject(result);
				JsonFields json = new JsonFields(ret);
				// If a read here throws JSONException, the figures set before it stay updated and
				// the buffer remains empty.
				owner.count = json.getInt("count");
				owner.pageSize = json.getInt("page_size");
				owner.page = json.getInt("page");
				owner.pages = json.getInt("pages");

				JSONArray list = json.getArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject jo = list.getJSONObject(i);
					UserModel u = new UserModel();
					// If a later entry fails, the entries already added stay in the buffer and are
					// still shown.
					u.fillFromJson(jo);
					loaded.add(u);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		owner.listener.onStart();
		// The list is cleared on the calling thread before handleResult adds the new
		// page.
		owner.threads.clear();
		// Only the first page shows the indicator, though handleResult hides it for every page.
		if(this.page == 1) DataRefresher.getInstance().showLoading();
	}

	@Override
	protected final void handleResult(String result) {
		DataRefresher.getInstance().hideLoading();
		// Replaced, not appended: a load started while this one ran has already cleared the list.
		owner.threads.clear();
		owner.threads.addAll(loaded);
		// The list is replaced even on the sentinel string, which leaves it empty, but onFinish
		// runs only for other results.
		if (!result.equals("网速不给力!")) {
			owner.listener.onFinish();
		}
		super.handleResult(result);
	}

}
