/*
 * Click listener that only hides the title bar list, with no selection change or callback.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class TitleBarClickListener implements View.OnClickListener{
	final TitleBarListView titleBar;

	TitleBarClickListener(TitleBarListView titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v)
	{
		this.titleBar.hide();
	}
}
