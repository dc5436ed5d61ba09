/*
 * The view attaches this to its remove button: a click empties the products, resets the controls,
 * then calls the callback if one is set.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ProductEditAddListener implements View.OnClickListener
{
	final UPubTopicProductEditView productEditView;

	ProductEditAddListener(UPubTopicProductEditView productEditView)
	{
		this.productEditView = productEditView;
	}

	@Override
	public final void onClick(View v)
	{
		this.productEditView.clear();
		if (this.productEditView.callback != null)
			this.productEditView.callback.onCleared();
	}

}
