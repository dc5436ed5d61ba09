/*
 * Click listener that closes the image edit view by calling its hide method.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ImageEditActionListener implements View.OnClickListener{
	final UPubTopicImageEditView imageEditView;

	ImageEditActionListener(UPubTopicImageEditView imageEditView)
	{
		this.imageEditView = imageEditView;
	}

	@Override
	public final void onClick(View v)
	{
		this.imageEditView.hide();
	}
}
