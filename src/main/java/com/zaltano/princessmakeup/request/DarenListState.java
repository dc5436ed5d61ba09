/*
 * Holds the paging counters and the user profiles of one page of the list that DarenListTask fills
 * from the darenlist request.
 */
package com.zaltano.princessmakeup.request;

import java.util.ArrayList;
import java.util.List;

public final class DarenListState {
    public int currentPage = 1;
    List items = new ArrayList();
    public int pageSize = 40;
    public int totalCount = 0;
    public int totalPages = 1;

    public final List getItems() {
        return this.items;
    }
}
