/*
 * Mutable holder for one page of topic list results: the server's paging counters plus the parsed
 * items, both written by UnionListTask.
 */
package com.zaltano.princessmakeup.net.topic;

import java.util.ArrayList;
import java.util.List;

public final class PageResult {
    public int count = 0;
    public int page = 1;
    public int pages = 1;
    public int pageSize = 50;
    List items = new ArrayList();

    public final List getItems() {
        return this.items;
    }
}
