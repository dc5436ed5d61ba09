/*
 * Confirm click: selects the first item, deselects the second, hides the list, then calls
 * onConfirm. Nothing happens while no listener is set.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class TitleBarConfirmListener implements View.OnClickListener
{
	final TitleBarListView titleBar;

	TitleBarConfirmListener(TitleBarListView titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.titleBar.listener != null)
		{
			this.titleBar.firstItem.select();
			this.titleBar.secondItem.deselect();
			this.titleBar.hide();
			this.titleBar.listener.onConfirm();
		}
	}
}
