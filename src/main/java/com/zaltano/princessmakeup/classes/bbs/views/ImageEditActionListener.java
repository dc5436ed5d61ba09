package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

/**
 * Hides the image editor on click.
 */
final class ImageEditActionListener implements View.OnClickListener{
	final UPubTopicImageEditView imageEditView;

	ImageEditActionListener(UPubTopicImageEditView paramUPubTopicImageEditView)
	{
		this.imageEditView = paramUPubTopicImageEditView;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.imageEditView.hide();
	}
}
