package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

/**
 * Each click flips the button between done mode and delete mode.
 */
final class ProductEditToggleListener implements View.OnClickListener
{
	final UPubTopicProductEditView productEditView;

	ProductEditToggleListener(UPubTopicProductEditView paramUPubTopicProductEditView)
	{
		this.productEditView = paramUPubTopicProductEditView;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (this.productEditView.isDoneMode())
			this.productEditView.setDeleteMode();
		else
			this.productEditView.setDoneMode();
	}

}
