/*
 * Shows the user's forum notices under three top tabs (reply_me, at_me, thread_me) and, under the
 * thread tab, three sub tabs (post_thread, post_reply, post_fav). Tab clicks go to
 * NoticeTabClickListener. selectTab restyles the buttons and sets currentType, which loadNotices
 * copies into the shared ThreadListPage query as the list name before each ThreadListTask.
 * Whenever the user is logged in, onResume reloads page 1 of the current type and checks unread
 * counts.
 */
package com.zaltano.princessmakeup.classes.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.task.NoticeChecker;
import com.zaltano.princessmakeup.task.ThreadListPage;
import com.zaltano.princessmakeup.task.ThreadListTask;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.helpers.AttrResolver;
import com.zaltano.princessmakeup.helpers.TouchEffects;

import java.util.ArrayList;
import java.util.List;

public class NoticeManagerActivity extends BaseActivity {
	FooterMoreListView listView;
	ArrayAdapter adapter;
	ThreadListPage query;
	Button replyTab;
	Button atTab;
	Button threadTab;
	private View threadPanel;
	private TextView myThreadText;
	private TextView myReplyText;
	private TextView myFavText;
	TextView hintOne;
	TextView hintTwo;
	List<ThreadItem> noticeItems = new ArrayList<ThreadItem>();
	/**
	 * Holds one of bbsreplieme, bbsatme, mybbsthread, mybbsreplie or mybbsfav, the values
	 * selectTab sets, and is passed as the list name of each request.
	 */
	String currentType = "bbsreplieme";

	/**
	 * One listener serves all six tab views, and it is built at construction so it exists when
	 * onCreate registers it.
	 */
	private android.view.View.OnClickListener tabClickListener = new NoticeTabClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_manager);
		listView = (FooterMoreListView) findViewById(R.id.user_list);
		replyTab = (Button) findViewById(R.id.reply_me);
		atTab = (Button) findViewById(R.id.at_me);
		threadTab = (Button) findViewById(R.id.thread_me);
		myThreadText = (TextView) findViewById(R.id.post_thread);
		myReplyText = (TextView) findViewById(R.id.post_reply);
		myFavText = (TextView) findViewById(R.id.post_fav);
		threadPanel = findViewById(R.id.post_top);
		hintOne = (TextView) findViewById(R.id.reply_me_hint);
		hintTwo = (TextView) findViewById(R.id.at_me_hint);
		hintOne.setVisibility(View.GONE);
		hintTwo.setVisibility(View.GONE);

		replyTab.setOnTouchListener(TouchEffects.pressListener);
		atTab.setOnTouchListener(TouchEffects.pressListener);
		threadTab.setOnTouchListener(TouchEffects.pressListener);

		replyTab.setOnClickListener(tabClickListener);
		atTab.setOnClickListener(tabClickListener);
		threadTab.setOnClickListener(tabClickListener);

		myThreadText.setOnClickListener(tabClickListener);
		myReplyText.setOnClickListener(tabClickListener);
		myFavText.setOnClickListener(tabClickListener);

		threadPanel.setVisibility(View.VISIBLE);

		query = new ThreadListPage();

		threadTab.setBackgroundResource(R.drawable.notice_thread_button);
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
		// selectTab overwrites currentType, so after this block it is mybbsthread, mybbsreplie or
		// mybbsfav. For example, a data value of bbsatme selects the post_fav sub tab and ends as
		// mybbsfav.
		if (!getIntent().hasExtra("from_bbs")) {
			currentType = "mybbsthread";
			selectTab(R.id.post_thread);
		} else {
			currentType = getIntent().getStringExtra("data");
			if (currentType.equals("mybbsthread")) {
				selectTab(R.id.post_thread);
			} else if (currentType.equals("mybbsreplie")) {
				selectTab(R.id.post_reply);
			} else {
				selectTab(R.id.post_fav);
			}
		}
		// The adapter is first set here from the starting type; NoticeTabClickListener sets the one
		// for the new type on each tab change.
		if (currentType.equals("bbsreplieme") || currentType.equals("bbsatme")) {
			// Types bbsreplieme and bbsatme use the bbs ThreadListAdapter, and every other type
			// uses the bbs TopicListAdapter, both over noticeItems.
			adapter = new com.zaltano.princessmakeup.classes.bbs.adapter.ThreadListAdapter(this, noticeItems);
			listView.setAdapter(adapter);
		} else {
			adapter = new com.zaltano.princessmakeup.classes.bbs.adapter.TopicListAdapter(this, noticeItems);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isLoggedIn()) {
			// The paging listener is set only while the user is logged in, and page 1 of the
			// current type is reloaded on every resume.
			listView.setLoadMoreListener(new NoticePagingListener(this));
			loadNotices(currentType, 1);
			checkUnread(false);
		}
	}

	@Override
	public final void showTitle() {
		if (getIntent().hasExtra("from_bbs")) {
			titleBar.setVisibility(View.VISIBLE);
			if (currentType == "mybbsthread") {
				myThreadText.setBackgroundResource(R.drawable.bbs_advance_button);
			}
		}
	}

	public final void checkUnread(boolean refresh) {
		// The refresh flag is passed through unchanged; onResume passes false.
		NoticeChecker.checkNotices(refresh, new NoticeCountCallback(this));
	}

	public void back(View view) {
		finish();
	}

	public final void selectTab(int tabId) {
		// Unselected backgrounds are resolved from the current theme's MyTheme attributes, while
		// the selected tab gets a fixed drawable.
		int defaultBgId = AttrResolver.getResourceIdFromAttr(this, R.styleable.MyTheme, 22);
		int at_me_bg = AttrResolver.getResourceIdFromAttr(this, R.styleable.MyTheme, 24);
		int reply_me_bg = AttrResolver.getResourceIdFromAttr(this, R.styleable.MyTheme, 23);
		switch (tabId) {
		case R.id.thread_me:
			threadPanel.setVisibility(View.VISIBLE);
			replyTab.setBackgroundResource(reply_me_bg);
			atTab.setBackgroundResource(at_me_bg);
			threadTab.setBackgroundResource(R.drawable.notice_thread_button);
			// the thread tab also selects its first sub tab
		case R.id.post_thread:
			myThreadText.setBackgroundResource(R.drawable.bbs_advance_button);
			myReplyText.setBackgroundColor(Color.TRANSPARENT);
			myFavText.setBackgroundColor(Color.TRANSPARENT);
			currentType = "mybbsthread";
			break;
		case R.id.reply_me:
			// The sub tab panel is only shown under the thread tab.
			threadPanel.setVisibility(View.GONE);
			replyTab.setBackgroundResource(R.drawable.notice_reply_button);
			atTab.setBackgroundResource(at_me_bg);
			threadTab.setBackgroundResource(defaultBgId);
			currentType = "bbsreplieme";
			break;
		case R.id.at_me:
			threadPanel.setVisibility(View.GONE);
			replyTab.setBackgroundResource(reply_me_bg);
			threadTab.setBackgroundResource(defaultBgId);
			atTab.setBackgroundResource(R.drawable.notice_at_button);
			currentType = "bbsatme";
			break;
		// Sub tab cases touch only the three sub tab texts and currentType, leaving the top tabs
		// and the panel as they were.
		case R.id.post_reply:
			myReplyText.setBackgroundResource(R.drawable.bbs_advance_button);
			myThreadText.setBackgroundColor(Color.TRANSPARENT);
			myFavText.setBackgroundColor(Color.TRANSPARENT);
			currentType = "mybbsreplie";
			break;
		case R.id.post_fav:
			myFavText.setBackgroundResource(R.drawable.bbs_advance_button);
			myReplyText.setBackgroundColor(Color.TRANSPARENT);
			myThreadText.setBackgroundColor(Color.TRANSPARENT);
			currentType = "mybbsfav";
			break;
		}
	}

	public final void loadNotices(String noticeType, int page) {
		RequestCallback callback = new NoticeLoadCallback(this, page);
		callback.onStart();
		// The one query object is reused for every type, so its list name is reset before each
		// task. The callback is built with the page number it will handle.
		query.listName = noticeType;
		new ThreadListTask(query, page, callback, (byte) 0).execute(new Integer[] { Integer.valueOf(100) });
	}
}
