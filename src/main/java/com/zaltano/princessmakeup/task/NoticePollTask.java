/*
 * Runnable that forces a notice check with no callback, then reposts itself on NoticeChecker's
 * handler after intervalMillis.
 */
package com.zaltano.princessmakeup.task;

final class NoticePollTask implements Runnable {
    @Override
    public final void run() {
        NoticeChecker.checkNotices(true, null);
        NoticeChecker.handler.postDelayed(this, NoticeChecker.intervalMillis);
    }
}
