/*
 * Prepares a Looper for this thread, calls clearAllCaches, then enters Looper.loop(), which blocks
 * until the looper is quit.
 */
package com.zaltano.princessmakeup.helpers;

import android.os.Looper;

public final class ClearCacheThread extends Thread{

	final CacheCleaner cleaner;
	
	public ClearCacheThread(CacheCleaner clearCacheService) {
		super();
		cleaner = clearCacheService;
	}

	@Override
	public final void run(){
		Looper.prepare();
		CacheCleaner.clearAllCaches();
		Looper.loop();
	}
}
