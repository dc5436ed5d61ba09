/*
 * Cancel click: selects the second item, deselects the first, hides the title bar list, then calls
 * onCancel. With no listener set the click does nothing at all.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class TitleBarCancelListener implements View.OnClickListener
{
	final TitleBarListView titleBar;

	TitleBarCancelListener(TitleBarListView titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.titleBar.listener != null)
		{
			this.titleBar.firstItem.deselect();
			this.titleBar.secondItem.select();
			this.titleBar.hide();
			this.titleBar.listener.onCancel();
		}
	}
}
