package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.callback.RequestCallback;

import java.util.Map;

/**
 * <p>
 * 发表线程
 * </p>
 * 
 * 
 */
public final class ThreadPublisher {

	static boolean publishing;

	/**
	 * 发表中时忽略新的请求
	 * 
	 * @param params 请求参数
	 * @param listener 监听器
	 */
	public final static void publish(Map params, RequestCallback listener) {
		// The flag is set in PublishTask.onPreExecute, so a second call made before that task
		// starts can still slip through.
		if(publishing) return;
		if(null != listener) listener.onStart();
		new PublishTask(params, listener).execute(100);
	}

}
