/*
 * Loads one product's details once per loader. load starts a ProductInfoTask only while no product
 * is held; otherwise it calls onFinish right away. After a product is held, the productId argument
 * has no effect.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.ProductModel;

/**
 * <p>
 * 产品详细信息加载器
 * </p>
 * 
 * 
 */
public final class ProductInfoLoader {
	
	/** 产品信息 */
	ProductModel product;

	public final ProductModel getProduct() {
		return product;
	}

	public final void load(int productId, LoadCallback listener) {
		listener.onStart();
		if (this.product == null) {
			new ProductInfoTask(this, productId, listener).execute(100);
		} else {
			listener.onFinish();
		}
	}
	
}
