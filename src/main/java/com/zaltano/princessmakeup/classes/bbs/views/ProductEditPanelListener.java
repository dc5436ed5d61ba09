/*
 * Click listener on the close view that hides the product edit view; hide does nothing if the view
 * is not showing.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ProductEditPanelListener implements View.OnClickListener
{
	final UPubTopicProductEditView productEditView;

	ProductEditPanelListener(UPubTopicProductEditView productEditView)
	{
		this.productEditView = productEditView;
	}

	@Override
	public final void onClick(View v)
	{
		this.productEditView.hide();
	}
}
