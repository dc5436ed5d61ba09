/*
 * Runnable that restarts UBBSThreadList at its first page through loadPage(1) each time it runs.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

final class ReloadRunnable implements Runnable {
	final UBBSThreadList threadList;
	
	ReloadRunnable(UBBSThreadList list) {
		this.threadList = list;
	}

	@Override
	public final void run() {

		threadList.loadPage(1);
	}
}
