/*
 * Holds one page of review entries for a product, with the paging figures ThreadListTask writes
 * back from each reply: page, page count, total count and page size. load starts a task for a
 * given page with extra request parameters. Each load replaces the list rather than adding to it.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品Review列表
 * <p>
 * </p>
 * 
 * 
 */
public final class ProductThreadList {

	/** 产品Id */
	int productId = 0;

	/* 产品Review列表 */
	List threads;

	/* 产品Review加载监听器 */
	RequestCallback listener;

	/** 返回结果中表示当前第几页的数值 */
	int page = 1;

	/** 总页数的值 */
	int pages = 1;

	/** 返回结果的记录总数 */
	int count = 0;

	/** 返回结果中每页的记录数 */
	int pageSize = 10;

	private int pendingPage = -1;

	public ProductThreadList(int productId, RequestCallback listener) {
		this.productId = productId;
		this.listener = listener;
		threads = new ArrayList();
	}

	public final List getThreads() {
		return threads;
	}

	public final void load(int page, Map params) {
		// params must be non-null because the task merges it with putAll after its defaults.
		new ThreadListTask(this, page, params).execute(100);
	}

	public final int getCount() {
		return count;
	}

	public final int getPage() {
		return page;
	}

}
