/*
 * Holder for one page of a user thread list. listName picks the user endpoint that ThreadListTask
 * requests, and the task overwrites the paging counters and replaces the threads on each reply.
 */
package com.zaltano.princessmakeup.task;

import java.util.ArrayList;
import java.util.List;

public final class ThreadListPage {
    public int count = 0;
    public int page = 1;
    public int pages = 1;
    public int pageSize = 40;
    public String listName = "threadlist";
    List threads = new ArrayList();

    public final List getThreads() {
        return this.threads;
    }
}
