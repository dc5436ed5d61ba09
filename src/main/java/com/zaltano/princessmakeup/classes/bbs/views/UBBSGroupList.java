/*
 * Shows the user's group list as a paged list with a load-more footer. One static groupItems list
 * backs the GroupListAdapter, so every instance shows the same data. Page loads go through the
 * MyGroupListState singleton, and GroupLoadCallback learns which page it is for. Item clicks and
 * load-more events go to listeners built with this view.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.bbs.adapter.GroupListAdapter;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.request.MyGroupListState;

import java.util.ArrayList;
import java.util.List;

public class UBBSGroupList extends FooterMoreListView{
	public static boolean isLoading = false;
	/**
	 * Static and shared by every instance; it is the adapter's data, so it is read here but filled
	 * by code that updates the adapter.
	 */
	static List groupItems=new ArrayList();
	GroupListAdapter adapter;
	FooterMoreListView listView;
	public UBBSGroupList(Context context){
		super(context);
		initList();
	}
	public UBBSGroupList(Context context,AttributeSet attrs) {
		super(context, attrs);
		initList();
	}
	
	/**
	 * Skipped in the layout editor because the adapter needs the app's current activity.
	 */
	private void initList(){
		if(!isInEditMode()){
			listView=this;
			AppContext.getInstance();
			Activity activity = AppContext.getCurrentActivity();
			adapter = new GroupListAdapter(activity,groupItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new GroupItemClickListener(this));
			listView.setLoadMoreListener(new GroupLoadListener(this));
		}
	}
	public final ListView initFooter() {
		return listView;
	}
	//加载第 page页
	public final void loadPage(int page){
		// The callback is given the page number so it can handle a page-1 result differently from
		// later pages.
		MyGroupListState.getInstance().loadPage(page, new GroupLoadCallback(this,page));
	}
	//刷新loadpage(1)
	public final void refresh() {
		//如果主题列表不为空 && 刷新时间未到，则返回
		listView.hideFooter();
		// Loads page 1 when the shared list is empty or MyGroupListState reports that a refresh is
		// due. The footer is hidden on every call, including when no load follows.
		if (!(groupItems.size() > 0) || MyGroupListState.needsRefresh()){
			loadPage(1);
		}
	}
}
