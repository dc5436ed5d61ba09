/*
 * Callback that UPubTopicImageListView calls after removing an item, not after adds or sets.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

public abstract interface ImageListChangeListener
{
	public abstract void onChanged();
}
