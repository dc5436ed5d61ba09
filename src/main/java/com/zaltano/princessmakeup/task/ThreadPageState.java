/*
 * Holds the paging numbers and items of a thread list; ThreadPageTask overwrites the numbers from
 * each response and replaces the items in place, starting from page 1 of 1, 10 per page.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.alarm.ReviewModel;

import java.util.ArrayList;
import java.util.List;

public final class ThreadPageState {
    protected List<ReviewModel> items;
    public String apiName = "userxindethread";
    private final int defaultPageSize = 10;
    public int pageSize;
    public int page;
    public int pages;
    public int count;

    public ThreadPageState() {
        this.items = new ArrayList();
        this.pageSize = this.defaultPageSize;
        this.page = 1;
        this.pages = 1;
        this.count = 0;
    }

    public final List<ReviewModel> getItems() {
        return this.items;
    }
}
