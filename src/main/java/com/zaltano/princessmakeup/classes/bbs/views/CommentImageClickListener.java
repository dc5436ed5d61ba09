/*
 * Opens ImageDetailActivity for a tapped comment image. The post index and image index fixed at
 * construction are combined by ImageIndex.lookupIndex into one position, which is sent as
 * "image_position".
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.bbs.ImageDetailActivity;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.request.ImageIndex;

final class CommentImageClickListener implements View.OnClickListener
{
	final UBBSCommentView commentView;
	private final int imageIndex;
	private final int postIndex;

	CommentImageClickListener(UBBSCommentView commentView, int postIndex, int imageIndex)
	{
		this.commentView = commentView;
		this.postIndex = postIndex;
		this.imageIndex = imageIndex;
	}

	@Override
	public final void onClick(View v)
	{
		int position = ImageIndex.lookupIndex(this.postIndex, this.imageIndex);
		Intent intent = new Intent();
		AppContext.getInstance();
		intent.setClass(AppContext.getCurrentActivity(), ImageDetailActivity.class);
		intent.putExtra("image_position", position);
		AppContext.getInstance();
		AppContext.getCurrentActivity().startActivity(intent);
		// The custom transition is applied only above SDK 13, and only after startActivity, since
		// overridePendingTransition must follow the start call.
		if (DisplayUtils.getSdkVersion() > 13)
		{
			AppContext.getInstance();
			AppContext.getCurrentActivity().overridePendingTransition(2130968602, 2130968576);
		}
	}
}
