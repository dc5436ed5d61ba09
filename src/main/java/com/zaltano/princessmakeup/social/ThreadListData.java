/*
 * Paging state and items for a thread list. action names the request ThreadListLoader sends,
 * "threadlist" unless changed, and the paging fields start at page 1 of 1, size 40.
 */
package com.zaltano.princessmakeup.social;

import java.util.ArrayList;
import java.util.List;

public final class ThreadListData {
	
	public int page = 1;
	public int pages = 1;
	public int pageSize = 40;
	public int count = 0;
	
	public String action = "threadlist";
	
	List list;
	
	public ThreadListData(){
		this.list = new ArrayList();
	}
	
	public final List getList() {
		return list;
	}

}
