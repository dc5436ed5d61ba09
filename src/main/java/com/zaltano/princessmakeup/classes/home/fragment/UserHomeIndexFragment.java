/*
 * Tabbed lists on the user profile screen: want, used, thread and group-thread lists, plus an
 * index tab. On each resume it takes the host activity's list view, and it pages data in through
 * two loaders, one shared by the want, used and thread lists and one for group threads. Rows live
 * in field lists that callbacks fill, and loadedFlags records each key whose last page has
 * arrived. Scroll position is saved when scrolling stops and before loads, then restored once data
 * is shown.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.bbs.adapter.TopicListAdapter;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.common.views.FooterStateListener;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.classes.home.adapter.UserHomeAdapter;
import com.zaltano.princessmakeup.classes.home.views.UserHomeCommentList;
import com.zaltano.princessmakeup.classes.home.views.UserHomeFavList;
import com.zaltano.princessmakeup.classes.product.adapter.DefaultProductItemAdapter;
import com.zaltano.princessmakeup.classes.product.adapter.ReviewListAdapter;
import com.zaltano.princessmakeup.social.DataHolder;
import com.zaltano.princessmakeup.social.GroupThreadListData;
import com.zaltano.princessmakeup.social.GroupThreadListLoader;
import com.zaltano.princessmakeup.social.ThreadListData;
import com.zaltano.princessmakeup.social.ThreadListLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UserHomeIndexFragment
 *
 */
public class UserHomeIndexFragment extends BaseFragment {	
	/**
	 * Adapter of the selected tab; loadList and loadGroupThreads reattach it when that tab's data
	 * is already present.
	 */
	BaseAdapter currentAdapter;

	private UserHomeActivity homeActivity;

	ThreadListData threadListLoader;

	GroupThreadListData groupThreadLoader;
	private UserHomeCommentList commentList;

	FooterMoreListView listView;
	/**
	 * Tab bar
	 */
	private TabWidget tabWidget;
	private TextView wantTab;
	private TextView usedTab;
	private TextView threadTab;
	private TextView favTab;
	private TextView groupThreadTab;

	private UserHomeFavList favList;
	private UserHomeFavList secondFavList;

	UserHomeAdapter homeAdapter;
	ReviewListAdapter threadAdapter;
	DefaultProductItemAdapter wantAdapter ;
	DefaultProductItemAdapter usedAdapter ;
	TopicListAdapter groupAdapter;

	/**
	 * Names the selected tab and also serves as the loader action and the loadedFlags key; the
	 * values used are index, wantlist, usedlist, threadlist and groupthreadlist.
	 */
	String tabKey = "index";

	List wantList = new ArrayList();
	List usedList = new ArrayList();

	List threadList = new ArrayList();

	List groupThreadList = new ArrayList();

	private String userId;

	/**
	 * Item click listener
	 */
	public AdapterView.OnItemClickListener itemClickListener = new UserHomeItemClickListener(this);


	private int savedPosition = 0;
	private int savedOffset = 0;
	public FooterStateListener scrollListener = new IdleScrollListener(this);

	public View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * Maps a list key to true once its last page has loaded; the key is absent until then.
	 */
	public Map loadedFlags = new HashMap();

	/**
	 * On Activity Created
	 *
	 * @param savedInstanceState
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		homeActivity = (UserHomeActivity) getActivity();

		// read the user id from the intent
		userId = getActivity().getIntent().getStringExtra("user_id");

		// init others
		threadListLoader = new ThreadListData();
		// These objects are built in onActivityCreated, which runs before onResume, so they exist
		// when onResume starts the first load. The adapters wrap the field lists, so callbacks
		// change those lists and then notify.
		groupThreadLoader = new GroupThreadListData();
		threadAdapter = new ReviewListAdapter(homeActivity, threadList);
		wantAdapter = new DefaultProductItemAdapter(homeActivity, wantList);
		usedAdapter = new DefaultProductItemAdapter(homeActivity, usedList);
		groupAdapter = new TopicListAdapter(homeActivity, groupThreadList);
	}







	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.view_userhome_tabs, container, false);

		// get components
		tabWidget = (TabWidget) view.findViewById(R.id.tabWidget);
		wantTab = (TextView) view.findViewById(R.id.tab_wantlist);
		usedTab = (TextView) view.findViewById(R.id.tab_usedlist);
		threadTab = (TextView) view.findViewById(R.id.tab_threadlist);
		favTab = (TextView) view.findViewById(R.id.tab_home);
		groupThreadTab = (TextView) view.findViewById(R.id.tab_group_activity);



		// bind action
		wantTab.setOnClickListener(tabClickListener);
		usedTab.setOnClickListener(tabClickListener);
		threadTab.setOnClickListener(tabClickListener);
		favTab.setOnClickListener(tabClickListener);
		groupThreadTab.setOnClickListener(tabClickListener);

		// The want tab is only highlighted here; no data loads until onResume.
		this.selectTabById(R.id.tab_wantlist);

        return view;
	}




	/**
	 * On Resume
	 * Override
	 */
	@Override
	public void onResume() {
		super.onResume();

		// The list view belongs to the activity, so it is fetched again on each resume and given
		// this fragment's listeners.
		this.listView = homeActivity.getListView();
		this.listView.setOnItemClickListener(this.itemClickListener);
		this.listView.setFooterStateListener(scrollListener);

		// Runs only while still on the index tab and when the activity asks for a reload: it
		// builds the index block, then switches to the group thread tab and loads its first page.
		if (tabKey.equals("index")) {
			if (homeActivity.shouldReload()) {
				new DataHolder();
				View commentListView = homeActivity.getLayoutInflater().inflate(R.layout.view_userhome_comment_list, null);
				commentList = (UserHomeCommentList) commentListView.findViewById(R.id.commentList);
				favList = (UserHomeFavList) commentListView.findViewById(R.id.favList);
				secondFavList = (UserHomeFavList) commentListView.findViewById(R.id.secondFavList);

				commentList.setHeaderText("点评");

				favList.setMoreClickListener(new WantListClickListener(this));
				secondFavList.setMoreClickListener(new UsedListClickListener(this));
				commentList.setCommentButtonListener(new ThreadListClickListener(this));
				// The index block is the index tab's only row, shown when that tab is tapped.
				this.homeAdapter = new UserHomeAdapter(commentListView);

				this.selectTabById(R.id.tab_group_activity);
				this.currentAdapter = groupAdapter;
				this.tabKey = "groupthreadlist";
				this.listView.showLoading();
				this.loadGroupThreads(1);
			}
		}

		// A load-more callback is installed on every resume, whatever the selected tab.
		this.listView.setLoadMoreListener(new LoadMoreCallback(this));
	}

	/**
	 * A page above 1 always loads; a first page loads only when that key's list is empty, so a
	 * filled tab reuses its rows. For example usedlist page 1 with 12 rows returns false, and an
	 * unknown key also returns false.
	 */
	private boolean shouldLoadMore(String key, int page) {
		if (page > 1) {
			return true;
		}

		if (key.equals("wantlist") && this.wantList.size() <= 0) {
			return true;
		}

		if (key.equals("usedlist") && this.usedList.size() <= 0) {
			return true;
		}

		if (key.equals("threadlist") && this.threadList.size() <= 0) {
			return true;
		}

		if (key.equals("groupthreadlist") && this.groupThreadList.size() <= 0) {
			return true;
		}

		return false;
	}

	public final void saveScrollPosition() {
		// Saves the first visible position and the top pixel of its view: a first row scrolled 40
		// pixels off the top gives offset -40. For an empty list the offset keeps its previous
		// value.
		int firstVisiblePosition = this.listView.getFirstVisiblePosition();
		savedPosition = firstVisiblePosition;
		int top = 0;
		if (this.listView.getCount() > 0) {
			View v = this.listView.getChildAt(0);
			top = (v == null) ? 0 : v.getTop();
			savedOffset = top;
		}
	}

	public final void selectTabById(int id) {
		// Walks the tab children from last to first and selects the one whose id matches; with no
		// match the current tab is unchanged.
		for (int i = this.tabWidget.getChildCount() - 1; i >= 0; --i) {
	        View childView = this.tabWidget.getChildAt(i);
	        if (childView.getId() == id) {
	            this.tabWidget.setCurrentTab(i);
	        }
		}
	}

	public final void loadList(String key, int page) {
		// Nothing loads without a user id, or when the index tab is selected.
		if (this.userId == null) {
			return;
		}
		
		if (key.equals("index")) {
			return;
		}

		// When data is already present there is no request: the current adapter is shown again,
		// the no-more footer is added if that key is finished, and the scroll position is
		// restored.
		if (! this.shouldLoadMore(key, page)) {
			listView.setAdapter(this.currentAdapter);
			this.currentAdapter.notifyDataSetChanged();

			if (this.loadedFlags.containsKey(key) && (Boolean) this.loadedFlags.get(key)) {
				this.listView.showNoMore();
			}

			this.restoreScrollPosition();
			return;
		}
		
		ThreadListData loader = this.threadListLoader;
		String uid = this.userId;
		LoadCallback callback = new PageLoadTask(this, page, key);
		// onStart runs here, before the task is created and started.
		callback.onStart();
		// All non-group tabs share one loader, and action selects which list is fetched.
		loader.action = key;
		new ThreadListLoader(loader, uid, page, callback).execute(new Integer[]{Integer.valueOf(100)});
	}

	public final void restoreScrollPosition() {
		listView.setSelectionFromTop(savedPosition, savedOffset);
	}

	public final void clearList(String key) {
		// Only wantlist, usedlist and threadlist are handled; the group thread list is cleared by
		// GroupThreadLoadCallback instead.
		if (key.equals("wantlist")) {
			this.wantList.clear();
		}
		else if (key.equals("usedlist")) {
			this.usedList.clear();
		}
		else if (key.equals("threadlist")) {
			this.threadList.clear();
		}
	}

	public final void addLoadedItems(String key) {
		if (key.equals("wantlist")) {
			// Appends whatever the shared thread loader last returned, so this must run after a
			// load made for the same key.
			this.wantList.addAll(threadListLoader.getList());
		}
		else if (key.equals("usedlist")) {
			this.usedList.addAll(threadListLoader.getList());
		}
		else if (key.equals("threadlist")) {
			this.threadList.addAll(threadListLoader.getList());
		}
	}

	public final void loadGroupThreads(int page) {
		if (this.userId == null) {
			return;
		}

		// Same reuse rule as loadList, checked against the group thread list.
		if (! this.shouldLoadMore("groupthreadlist", page)) {
			listView.setAdapter(this.currentAdapter);
			this.currentAdapter.notifyDataSetChanged();

			if (this.loadedFlags.containsKey("groupthreadlist") && (Boolean) this.loadedFlags.get("groupthreadlist")) {
				this.listView.showNoMore();
			}

			this.restoreScrollPosition();
			return;
		}

		GroupThreadListData loader = this.groupThreadLoader;
		String uid = this.userId;
		LoadCallback callback = new GroupThreadLoadCallback(this, page);
		callback.onStart();
		new GroupThreadListLoader(loader, uid, page, callback).execute(new Integer[]{Integer.valueOf(100)});
	}
}
