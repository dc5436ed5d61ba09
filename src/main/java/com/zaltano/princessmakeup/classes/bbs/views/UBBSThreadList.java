/*
 * Shows the user's thread list below a search header, backed by a static threadItems list shared
 * through TopicListAdapter. Page loads go through the MyThreadListState singleton with
 * ThreadLoadCallback. refresh delays the first-page load by 200 ms on the app handler. The
 * app-wide load-mask and load-error dialog views are toggled around loads.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.adapter.TopicListAdapter;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.request.MyThreadListState;
import com.zaltano.princessmakeup.helpers.AppDialogs;

import java.util.ArrayList;
import java.util.List;

public class UBBSThreadList extends FooterMoreListView{
	/**
	 * Static, so all instances and the adapter share one list of threads, which survives the view
	 * being recreated.
	 */
	static List threadItems=new ArrayList();
	TopicListAdapter adapter;
	FooterMoreListView listView;
	private View headerView;
	private EditText searchInput;
	public UBBSThreadList(Context context){
		super(context);
		initView();
	}
	public UBBSThreadList(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	/**
	 * Static and app-wide: shows the loading mask view and hides the load-error view in
	 * AppDialogs.
	 */
	public static void configureHints(){
		AppDialogs.showView(R.id.app_dialog_loadmask);
		AppDialogs.hideView(R.id.app_dialog_loaderror);
	}
	private void initView(){
		if(!isInEditMode()){
			listView=this;
			//填充头部搜索框
			headerView = LayoutInflater.from(getContext()).inflate(R.layout.u_bbs_view_search_header, null);
			// The header is added before setAdapter, so the list shows the search box above the
			// threads.
			listView.addHeaderView(headerView);
			searchInput = (EditText)headerView.findViewById(R.id.u_bbs_view_search_header_input);
			searchInput.setOnTouchListener(new SearchTouchListener(this));
			AppContext.getInstance();
			Activity activity = AppContext.getCurrentActivity();
			adapter = new TopicListAdapter(activity,threadItems);
			listView.setAdapter(adapter);
			// The footer's scroll states go to a listener that ignores them; PageLoadListener
			// loads the further pages.
			listView.setFooterStateListener(new IgnoredIndexListener(this));
			listView.setLoadMoreListener(new PageLoadListener(this));
			listView.setOnItemClickListener(new ThreadItemClickListener(this));
			configureHints();
			// The footer starts invisible, so the first page shows no load-more footer until the
			// footer is shown again.
			listView.makeFooterInvisible();
		}
	}
	public final ListView initFooter() {
		return listView;
	}
	
	//加载第 page页
	public final void loadPage(int page){
		// This sets the two dialog views the other way round from configureHints: load-error
		// shown, load mask hidden.
		AppDialogs.showView(R.id.app_dialog_loaderror);
		AppDialogs.hideView(R.id.app_dialog_loadmask);
		MyThreadListState.getInstance().loadPage(page, new ThreadLoadCallback(this,page));
	}
	//刷新loadpage(1)
	public final void refresh() {
		//如果主题列表不为空 && 刷新时间未到，则返回
		if (!(threadItems.size() > 0) || MyThreadListState.needsRefresh()){
			// Loads page 1 only when the shared list is empty or MyThreadListState reports a
			// refresh is due, and then only 200 ms later on the app handler.
			AppContext.getHandler().postDelayed(new Runnable(){
				@Override
				public void run() {
					loadPage(1);
				}
			}, 200);
		}
	}
	
}
