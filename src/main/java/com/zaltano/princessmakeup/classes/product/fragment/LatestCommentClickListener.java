/*
 * Forwards every click on the view it is attached to, whatever the view, to the fragment's
 * topBtnClicked.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

final class LatestCommentClickListener implements View.OnClickListener
{

	LatestCommentClickListener(LatestCommentFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.topBtnClicked();
	}

	final LatestCommentFragment fragment;
}
