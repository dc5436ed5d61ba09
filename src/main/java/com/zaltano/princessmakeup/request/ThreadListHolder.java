/*
 * Shared paging state for a group's thread list, filled by ThreadListTask. The defaults describe
 * one empty first page of size 40; pageThreads maps page numbers to their thread lists, and
 * threads holds the latest page.
 */
package com.zaltano.princessmakeup.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ThreadListHolder
{
    public int count;
    public int page;
    public Map pageThreads;
    public int pageSize;
    public int pages;
    List threads;

    public ThreadListHolder()
    {
        pageSize = 40;
        count = 0;
        threads = new ArrayList();
        pages = 1;
        page = 1;
        pageThreads = new HashMap();
    }

    public final List getThreads()
    {
        return threads;
    }
}
