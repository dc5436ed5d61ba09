/*
 * Click listener that does nothing; set on the product panel, it makes the panel clickable so taps
 * there are consumed.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ProductEditEmptyListener implements View.OnClickListener
{
	final UPubTopicProductEditView productEditView;

	ProductEditEmptyListener(UPubTopicProductEditView productEditView)
	{
		this.productEditView = productEditView;
	}

	@Override
	public final void onClick(View v)
	{
	}

}
