/*
 * Search panel that takes a keyword and shows the stored search history, newest first. It opens
 * SearchResultActivity with the keyword under the extra "search_key". The constructor hands this
 * panel to each listener object it creates. Closing goes through dismiss(), which clears the
 * input, hides the keyboard and either animates the container away or hides the history and the
 * panel at once; two closes within 500 ms act only once. Layout editor previews skip all the
 * wiring.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.product.SearchResultActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSearch extends LinearLayout
{
	EditText	searchInput;

	Button		cancelButton;

	ListView	historyList;

	private Button	clearHistoryButton;

	private LinearLayout historyContainer;
	
	ScrollView	historyScroll;
	
	private List	historyItems;

	Context context;

	InputMethodManager	inputMethodManager;

	private SimpleAdapter historyAdapter;
	
	/**
	 * Time of the last accepted dismiss; it is set even when the keyboard then turns out to be
	 * inactive.
	 */
	private long lastHideTime;
	
	private long currentTime;
	
	// 事件监听

	private OnFocusChangeListener focusListener;

	private TextWatcher	textWatcher;

	private OnTouchListener	editTouchListener;

	public GlobalSearch(Context ctx ,AttributeSet attrs)
	{
		super(ctx,attrs);
		this.historyItems = new ArrayList();
		this.historyAdapter = null;
		this.lastHideTime = 0L;
		this.currentTime = 0L;
		this.focusListener = new FocusChangeListener(this);
		this.textWatcher = new TextChangeWatcher(this);
		this.editTouchListener = new EditTouchListener(this);
		AppContext.getInstance();
		// Uses the current activity from AppContext rather than ctx, so the cast to Activity in
		// the search methods depends on what AppContext returns.
		this.context = AppContext.getCurrentActivity();
		LayoutInflater.from(getContext()).inflate(R.layout.home_global_search, this);
		if (!isInEditMode()){
			this.searchInput = ((EditText) findViewById(R.id.editSearch));
			this.cancelButton = ((Button) findViewById(R.id.btnCancel));
			this.historyList = ((ListView) findViewById(R.id.listView));
			this.clearHistoryButton = ((Button) findViewById(R.id.clearHistoryButton));
			this.historyContainer = ((LinearLayout) findViewById(R.id.historyLayout));
			this.historyScroll = ((ScrollView) findViewById(R.id.historyScroll));
			// The adapter shows the KEY_WORDS value of each map in historyItems. showHistory
			// refills that same list in place, so this adapter sees the changes.
			this.historyAdapter = new SimpleAdapter(this.context, this.historyItems, R.layout.home_global_search_item, new String[] { "KEY_WORDS" }, new int[] { R.id.listItemText });
			this.historyList.setAdapter(this.historyAdapter);
			this.clearHistoryButton.setOnTouchListener(TouchEffects.pressListener);
			//搜索框 监听输入
			this.searchInput.addTextChangedListener(this.textWatcher);
			//触摸搜索框的动作
			this.searchInput.setOnTouchListener(this.editTouchListener);
			this.searchInput.setVisibility(View.VISIBLE);
			this.searchInput.setOnFocusChangeListener(this.focusListener);
			this.searchInput.setCursorVisible(false);
			this.searchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
			// Obtained from the activity in context; dismiss and hideKeyboard both use it.
			this.inputMethodManager = ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE));
			SearchHistoryPrefs.getInstance().prefix = "PRODUCT_";
			//搜索历史 监听滚动
			this.historyList.setOnScrollListener(new HistoryScrollListener(this));
			//搜索历史容器 监听触摸
			this.historyContainer.setOnTouchListener(new HistoryContainerTouchListener(this));
			this.clearHistoryButton.setOnClickListener(new ClearHistoryClickListener(this));
			this.lastEditTime = 0L;
			//搜索按钮 监听点击
			searchInput.setOnEditorActionListener(new SearchActionListener(this));
			this.cancelButton.setVisibility(GONE);
			this.cancelButton.setText("取消");
			this.cancelButton.setOnTouchListener(new CancelTouchListener(this));
		}
	}
	
	/**
	 * Same navigation as searchInputText, but for a keyword already chosen, with no trimming or
	 * space removal.
	 */
	static void searchKeyword(GlobalSearch search, String keyword){
		Intent intent = new Intent();
		intent.putExtra("search_key", keyword);
		ActivityNavigator.start(intent, (Activity) search.context, SearchResultActivity.class);
		search.dismiss(false);
	}
	
	/**
	 * Besides the interval check, the input method must report an active view. Otherwise nothing
	 * is hidden, even though lastHideTime has moved on.
	 */
	private void dismiss(boolean animation){
		currentTime = System.currentTimeMillis();
		// 两次隐藏间隔不小于500毫秒
		if(currentTime - lastHideTime >= 500){
			lastHideTime = currentTime;
			if(inputMethodManager.isActive()){
				searchInput.setCursorVisible(false);
				searchInput.setText("");
				inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(),0);
				if(animation){
					// The animation is only 50 ms long. This branch sets no visibility, so what
					// happens when it ends is left to AnimationEndListener.
					Animation animationObject = AnimationUtils.loadAnimation(context,R.anim.drop_up_out);
					animationObject.setDuration(50);
					findViewById(R.id.container).setAnimation(animationObject);
					animationObject.setAnimationListener(new AnimationEndListener(this));
					animationObject.start();
				}else{
					historyScroll.setVisibility(GONE);
					this.setVisibility(GONE);
				}
			}
		}
	}
	
	static void searchInputText(GlobalSearch search){
		// A keyword of only whitespace counts as empty and shows a short toast instead of
		// searching.
		if(search.searchInput.getText().toString().trim().length() == 0){
			ToastUtils.makeText(search.context, "\u8bf7\u8f93\u5165\u5173\u952e\u5b57\u8fdb\u884c\u641c\u7d22", Toast.LENGTH_SHORT).show();
		}else{
			// replaceAll(" ", "") drops every space, so "  lip stick " is sent as "lipstick".
			String keyword = search.searchInput.getText().toString().replace("/[^a-zA-Z0-9\u4e00-\u9fa5]*$/", "").replaceAll(" ", "");
			Intent intent = new Intent();
			intent.putExtra("search_key", keyword);
			ActivityNavigator.start(intent, (Activity) search.context, SearchResultActivity.class);
			search.dismiss(false);
		}
	}
	
	public final void dismissWithAnimation(){
		dismiss(true);
	}
	/**
	 * The click listener goes on the gridViewPanel inside the given view. If that view has no such
	 * child, findViewById returns null and the NullPointerException is logged instead of thrown.
	 */
	public final void bindCancelListener(View context){
		CancelClickListener onClickListener = new CancelClickListener(this,context);
		try{	context.findViewById(R.id.gridViewPanel).setOnClickListener(onClickListener);
		}catch (NullPointerException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The stored list is walked from its end, so its last entry appears at the top. The item click
	 * listener receives the stored order, not the displayed one.
	 */
	public final void showHistory(){
		historyItems.clear();
		historyAdapter.notifyDataSetChanged();
		List history = SearchHistoryPrefs.getInstance().getHistory();
		for(int i = history.size()-1; i >= 0; i--){
			Map map = new HashMap();
			map.put("KEY_WORDS",history.get(i)); 
			historyItems.add(map);
		}
		historyAdapter.notifyDataSetChanged();
		historyScroll.setVisibility(VISIBLE);
		historyScroll.smoothScrollTo(0,0);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this,history));
		historyList.setOnTouchListener(new HistoryTouchListener(this));
	}
	
	public final void hideKeyboard(){
		inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}
	long lastEditTime = 0L;
	long startTime;
}
