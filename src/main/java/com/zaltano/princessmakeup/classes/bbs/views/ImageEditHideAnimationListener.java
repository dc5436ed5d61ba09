/*
 * Sets the image edit view to GONE once its hide animation ends, so it leaves the layout only
 * after the slide finishes.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;

final class ImageEditHideAnimationListener extends AnimationEndAdapter{
	final UPubTopicImageEditView imageEditView;

	ImageEditHideAnimationListener(UPubTopicImageEditView imageEditView)
	{
		this.imageEditView = imageEditView;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		this.imageEditView.setVisibility(View.GONE);
	}
}
