/*
 * Shows the threads of one group page by page, using TopicListAdapter and a ThreadListHolder
 * loader. onCreate reads the group id and name from the intent, hides the page chooser container
 * and routes the four tab views through one ThreadListBarListener. Every onResume requests the
 * current page through loadPosts, which builds a ThreadListLoadCallback, calls its onStart and
 * then runs ThreadListTask. The listener, callback and title bar classes are built with this
 * activity, whose page, lastPage, threadLoader and view fields are package-visible.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.bbs.adapter.TopicListAdapter;
import com.zaltano.princessmakeup.classes.common.views.ListChooser;
import com.zaltano.princessmakeup.request.ThreadListHolder;
import com.zaltano.princessmakeup.request.ThreadListTask;
import com.zaltano.princessmakeup.helpers.TouchEffects;

import java.util.ArrayList;
import java.util.List;

public class BBSThreadListActivity extends BBSThreadBaseActivity {
    List threads = new ArrayList();
    TopicListAdapter threadAdapter;
    ThreadListHolder threadLoader;
    ListChooser pageChooser;
    ListView threadList;
    int groupId = 0;
    int page = 1;
    /**
     * Starts at 1; this class never assigns it again.
     */
    int lastPage = 1;
    /**
     * Static and shared by every instance; this class never reads it.
     */
    public static String action = "";
    private TextView tabFirst;
    private TextView tabSecond;
    TextView tabThird;
    private View tabFourth;
    TextView titleText;
    View chooserContainer;
    public View.OnClickListener clickListener = new ThreadListBarListener(this);
    private String groupName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_list);

        threadList = (ListView) findViewById(R.id.list_footer_list);
        tabFirst = (TextView) findViewById(R.id.tab_group_list);
        tabSecond = (TextView) findViewById(R.id.tab_thread_add);
        tabThird = (TextView) findViewById(R.id.tab_thread_follow);
        titleText = (TextView) findViewById(R.id.bbs_group_title);
        pageChooser = (ListChooser) findViewById(R.id.bbs_list_chooser);
        tabFourth = findViewById(R.id.bbs_title_bar_tab_thread_group);
        chooserContainer = findViewById(R.id.bbs_list_chooser_container);
        // The chooser container starts hidden, and showPageChooser fills the chooser without
        // changing this visibility.
        chooserContainer.setVisibility(View.GONE);

        tabFirst.setOnTouchListener(TouchEffects.pressListener);
        tabSecond.setOnTouchListener(TouchEffects.pressListener);
        tabThird.setOnTouchListener(TouchEffects.pressListener);
        tabFourth.setOnTouchListener(TouchEffects.pressListener);

        tabFirst.setOnClickListener(clickListener);
        tabSecond.setOnClickListener(clickListener);
        tabThird.setOnClickListener(clickListener);
        tabFourth.setOnClickListener(clickListener);

        //使用列表视图
        threadAdapter = new TopicListAdapter(this, threads);
        threadList.setAdapter(threadAdapter);

        //准备读取信息
        threadLoader = new ThreadListHolder();

        //获取传递过来的本版块id和名称
        groupId = getIntent().getIntExtra("group_id", 0);
        // getStringExtra gives null when the extra is absent, so the name falls back to an empty
        // string before it becomes the title bar text.
        groupName = getIntent().getStringExtra("group_name");
        if (groupName == null)
            groupName = "";
        // The in-layout text is fixed to "帖子列表" ("thread list"), while the group name goes to the
        // title bar in showTitle.
        titleText.setText("帖子列表");
        threadList.setOnScrollListener(new com.nostra13.universalimageloader.core.assist.PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true));
        threadList.setOnItemClickListener(new ThreadListItemClickListener(this));
    }

    @Override
    public void showTitle() {
        titleBar.setTitle(groupName);
        titleBar.setListener(new ThreadListTitleBarListener(this));
    }

    /**
     * pageCount 4 gives the labels "1" to "4"; a pick goes to ThreadListPageJumpCallback.
     */
    public void showPageChooser(int pageCount) {
        List pages = new ArrayList();
        for (int i = 0; i < pageCount; i++) {
            pages.add((new StringBuilder(String.valueOf(i + 1))).toString());
        }
        pageChooser.setup(new ThreadListPageJumpCallback(this), pages);
        pageChooser.enableSearch();
    }

    /**
     * The page parameter hides the field of the same name; both the callback and the task use the
     * argument.
     */
    public void loadPosts(int page, int groupId) {
        LoadCallback callback = new ThreadListLoadCallback(this, page);
        callback.onStart();
        threadLoader.pageThreads.containsKey(page);
        (new ThreadListTask(threadLoader, page, groupId, callback)).execute(new Integer[]{Integer.valueOf(100)});
    }

    @Override
    public void onResume() {
        super.onResume();
        // No shouldReload guard here, so each resume reloads the current page.
        loadPosts(page, groupId);
    }
}
