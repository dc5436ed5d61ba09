/*
 * Posted by HomeFragment shortly after its setup, it starts an asynchronous cache clear only when
 * the stored "LAST_CLEAR_CACHE_TIME" is older than the 604800000 threshold.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import com.zaltano.princessmakeup.helpers.CacheCleaner;
import com.zaltano.princessmakeup.storage.prefs.FriendlyPrefs;

final class CacheClearRunnable implements Runnable {

	HomeFragment owner;

	CacheClearRunnable(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (FriendlyPrefs.getInstance().isOlderThan("LAST_CLEAR_CACHE_TIME",
				604800000L))
			CacheCleaner.getInstance().clearCacheAsync();
	}
}
