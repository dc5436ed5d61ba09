/*
 * Listener handed to the image grid by UPubTopicImageListView; it keeps only a reference to that
 * view.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import ca.laplanete.mobile.pageddragdropgrid.f;

final class ImageListGridListener implements f
{
	final UPubTopicImageListView imageListView;

	ImageListGridListener(UPubTopicImageListView imageListView)
	{
		this.imageListView = imageListView;
	}
}
