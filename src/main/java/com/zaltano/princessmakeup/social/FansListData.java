/*
 * Paging state and items for a user list loaded by FansListLoader. The action passed to the
 * constructor names the request to send, and the paging fields read page 1 of 1, size 40, until a
 * response replaces them.
 */
package com.zaltano.princessmakeup.social;

import java.util.ArrayList;
import java.util.List;

public final class FansListData {
	
	public int page = 1;
	public int pages = 1;
	public int pageSize = 40;
	public int count = 0;
	
	public String action = "fanslist";
	
	List list;
	
	public FansListData(String action){
		this.list = new ArrayList();
		this.action = action;
	}
	
	public final List getList() {
		return list;
	}

}
