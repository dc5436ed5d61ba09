package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

final class LatestCommentClickListener implements View.OnClickListener
{

	LatestCommentClickListener(LatestCommentFragment arg1)
	{
		fragment = arg1;
	}

	@Override
	public final void onClick(View arg)
	{
		// Every click goes to topBtnClicked, whichever view was clicked.
		fragment.topBtnClicked();
	}

	final LatestCommentFragment fragment;
}
