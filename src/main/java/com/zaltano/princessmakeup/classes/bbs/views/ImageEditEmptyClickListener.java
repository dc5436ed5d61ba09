/*
 * Click listener that does nothing; setting it makes a view clickable, so taps on it are consumed
 * without effect.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ImageEditEmptyClickListener implements View.OnClickListener{
	final UPubTopicImageEditView imageEditView;

	ImageEditEmptyClickListener(UPubTopicImageEditView imageEditView)
	{
		this.imageEditView = imageEditView;
	}

	@Override
	public final void onClick(View v)
	{
	}
}
