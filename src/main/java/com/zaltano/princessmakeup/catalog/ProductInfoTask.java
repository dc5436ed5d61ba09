/*
 * Requests details for one product id and stores the parsed ProductModel on its loader, which
 * serves it to later loads.
 */
package com.zaltano.princessmakeup.catalog;

import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ProductApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ProductModel;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 产品详细信息加载任务
 * </p>
 * 
 * 
 */
public final class ProductInfoTask extends RequestTask {

	final ProductInfoLoader loader;
	
	int productId;

	LoadCallback listener;

	public ProductInfoTask(final ProductInfoLoader loader,
			int productId, LoadCallback listener) {
		this.loader = loader;
		this.productId = productId;
		this.listener = listener;
	}

	@Override
	protected final String requestInBackground() {
		Map params = new HashMap();
		// The id is sent as its decimal string; for example, 42 becomes "42".
		params.put("product_id", new StringBuilder().append(productId).toString());
		return ProductApi.requestProduct("productinfo", params);
	}

	@Override
	protected final void handleResult(String result) {
		// For the sentinel string the loading indicator is left showing and the listener gets no
		// onFinish.
		if (!result.equals("网速不给力!")) {
			DataRefresher.getInstance().hideLoading();
			try {
				JSONObject data = new JSONObject(result);
				loader.product = new ProductModel();
				loader.product.fillFromJson(data);
			} catch (JSONException e) {
				AppContext.getInstance();
				ToastUtils.makeText(AppContext.getCurrentActivity(), 
						"该产品不在架上了呢，去其他地方逛逛呗～", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			listener.onFinish();
		}
		super.handleResult(result);
	}

}
