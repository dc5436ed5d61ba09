/*
 * Shows the image edit view and slides its panel in. The inner image list is VISIBLE only when it
 * holds at least one image; otherwise it is INVISIBLE and keeps its space.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ImageEditShowRunnable implements Runnable{
	final UPubTopicImageEditView imageEditView;

	ImageEditShowRunnable(UPubTopicImageEditView imageEditView)
	{
		this.imageEditView = imageEditView;
	}

	@Override
	public final void run()
	{
		if (this.imageEditView.imageList.getCount() > 0)
			this.imageEditView.imageList.setVisibility(View.VISIBLE);
		else
			this.imageEditView.imageList.setVisibility(View.INVISIBLE);
		this.imageEditView.setVisibility(View.VISIBLE);
		this.imageEditView.panelView.startAnimation(this.imageEditView.showAnimation);
	}
}
