package com.zaltano.princessmakeup.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with its own looper; work posted to its handler runs there one task at a
 * time, in the order posted.
 */
public final class WorkerThread extends HandlerThread {
	
	private Handler handler;
	
	public WorkerThread(){
		super("WorkerThread");
	}
	
	/**
	 * The thread must have been started; the first call waits until its looper is ready.
	 */
	public synchronized Handler getHandler(){
		if (handler == null){
			// getLooper waits until the started thread has made its looper; synchronized keeps two
			// callers from creating two handlers.
			handler = new Handler(getLooper());
		}
		return handler;
	}
}
