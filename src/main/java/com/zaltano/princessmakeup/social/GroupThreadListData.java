/*
 * Paging state and items for group thread pages. The fields read page 1 of 1, size 40, count 0,
 * until GroupThreadListLoader fills them from a response.
 */
package com.zaltano.princessmakeup.social;

import java.util.ArrayList;
import java.util.List;

public final class GroupThreadListData {
	
	public int page = 1;
	public int pages = 1;
	public int pageSize = 40;
	public int count = 0;
	
	List list;
	
	public GroupThreadListData(){
		this.list = new ArrayList();
	}
	
	public final List getList() {
		return list;
	}

}
