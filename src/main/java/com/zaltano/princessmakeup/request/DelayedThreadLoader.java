/*
 * Runnable that MyThreadListState.loadPage posts with a delay. When it runs, it starts a new
 * MyThreadListTask for the stored state, page and callback, so each run makes one request.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.LoadCallback;

final class DelayedThreadLoader implements Runnable {
    final MyThreadListState state;
    private final LoadCallback listener;
    private final int page;

    DelayedThreadLoader(MyThreadListState myThreadListState, int i, LoadCallback loadCallback) {
        this.state = myThreadListState;
        this.page = i;
        this.listener = loadCallback;
    }

    @Override
    public final void run() {
        new MyThreadListTask(this.state, this.page, this.listener).execute(new Integer[]{Integer.valueOf(100)});
    }
}
