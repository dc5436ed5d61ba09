/*
 * TitleBarListener whose confirm and cancel callbacks both do nothing.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

final class TitleBarEmptyListener implements TitleBarListener
{
	final TitleBarListView titleBar;

	TitleBarEmptyListener(TitleBarListView titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public final void onConfirm()
	{
	}

	@Override
	public final void onCancel()
	{
	}
}
