/*
 * Reuses ProductItemAdapter's product rows as they are and adds no behaviour; the constructor only
 * passes the activity and review list through.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.alarm.ReviewModel;

import java.util.List;

public final class DefaultProductItemAdapter extends ProductItemAdapter {
	public DefaultProductItemAdapter(BaseActivity activity, List<ReviewModel> objects) {
		super(activity, objects);
	}
}
