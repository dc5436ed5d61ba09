/*
 * Static entry point and shared state for thread search: search starts a ThreadSearchTask unless
 * one is running, and the task writes results into threads and resets searching.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class ThreadSearcher
{

	public static boolean loading = false;
	static List threads = new ArrayList();
	static boolean searching = false;


    public static List getThreads()
    {
        return threads;
    }

    public static void search(String s, LoadCallback loadcallback)
    {
        // onStart runs on every call, even when an earlier search is still running and no new task
        // starts.
        loadcallback.onStart();
        if (!searching)
        {
            (new ThreadSearchTask(s, loadcallback)).execute(new Integer[] {
                    Integer.valueOf(100)
            });
        }
    }
}
