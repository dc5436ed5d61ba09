/*
 * Flips the edit button's mode: from done mode ("完成") to delete mode, and from any other label to
 * done mode, which reveals the remove button.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ProductEditToggleListener implements View.OnClickListener
{
	final UPubTopicProductEditView productEditView;

	ProductEditToggleListener(UPubTopicProductEditView productEditView)
	{
		this.productEditView = productEditView;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.productEditView.isDoneMode())
			this.productEditView.setDeleteMode();
		else
			this.productEditView.setDoneMode();
	}

}
