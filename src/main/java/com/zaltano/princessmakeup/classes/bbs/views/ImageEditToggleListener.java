/*
 * Toggles the image edit view on each click: if isFinished is true it enters edit mode, otherwise
 * it exits edit mode.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ImageEditToggleListener implements View.OnClickListener{
	final UPubTopicImageEditView imageEditView;

	ImageEditToggleListener(UPubTopicImageEditView imageEditView)
	{
		this.imageEditView = imageEditView;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.imageEditView.isFinished())
		{
			this.imageEditView.enterEditMode();
			return;
		}
		this.imageEditView.exitEditMode();
	}
}
