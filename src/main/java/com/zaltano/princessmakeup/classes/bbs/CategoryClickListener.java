/*
 * Opens the product category picker from the post editor's product panel. The picker is flagged as
 * launched from the forum, and its result returns to PubTopicActivity.onActivityResult.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.product.CategoryActivity;

final class CategoryClickListener implements View.OnClickListener {
	/**
	 * 触发此监听事件的activity
	 */
	final PubTopicActivity activity;

	CategoryClickListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(this.activity.context, CategoryActivity.class);
		i.putExtra("from_bbs_add_productinfo", true);
		// Request code 0 is shared with the gallery picker, so onActivityResult tells the two
		// apart only by result code: RESULT_OK versus 1025.
		this.activity.startActivityForResult(i, 0);
	}
}
