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

	CommentImageClickListener(UBBSCommentView paramUBBSCommentView, int paramInt1, int paramInt2)
	{
		this.commentView = paramUBBSCommentView;
		this.postIndex = paramInt1;
		this.imageIndex = paramInt2;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Maps the post index and image index to one position in the shared image list used by the
		// detail screen.
		int i = ImageIndex.lookupIndex(this.postIndex, this.imageIndex);
		Intent localIntent = new Intent();
		AppContext.getInstance();
		localIntent.setClass(AppContext.getCurrentActivity(), ImageDetailActivity.class);
		localIntent.putExtra("image_position", i);
		AppContext.getInstance();
		AppContext.getCurrentActivity().startActivity(localIntent);
		// The custom transition is applied only on SDK versions above 13.
		if (DisplayUtils.getSdkVersion() > 13)
		{
			AppContext.getInstance();
			AppContext.getCurrentActivity().overridePendingTransition(2130968602, 2130968576);
		}
	}
}
