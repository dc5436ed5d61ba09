/*
 * Receives the confirm and cancel choices made in TitleBarListView.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

public abstract interface TitleBarListener
{
	public abstract void onConfirm();

	public abstract void onCancel();
}
