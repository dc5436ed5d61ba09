/*
 * Shows one thread's posts and replies page by page, with a page chooser, a floor filter list in
 * the title bar and a bottom bar of tabs and buttons. onCreate reads the thread id, user id and
 * optional start page from the intent and wires each view to a listener class built with this
 * activity. onResume uses the static action string to choose between loading the thread through
 * ThreadInfoTask and fetching a page of replies through PageCache. The loaders, reply list and
 * page fields are package-visible; the listener and callback classes receive this activity.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.bbs.adapter.CommentListAdapter;
import com.zaltano.princessmakeup.classes.bbs.views.TitleBarListView;
import com.zaltano.princessmakeup.classes.common.views.ListChooser;
import com.zaltano.princessmakeup.classes.common.views.ListTopDescView;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.alarm.ImageInfo;
import com.zaltano.princessmakeup.alarm.PostDetail;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.request.PageCache;
import com.zaltano.princessmakeup.request.PostSender;
import com.zaltano.princessmakeup.request.ThreadInfoHolder;
import com.zaltano.princessmakeup.request.ThreadInfoTask;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BBSThreadDetailActivity extends BBSThreadBaseActivity {
    TitleBarListView titleBarList;
    TitleBar detailTitleBar;
    ListTopDescView topDescView;
    ListView threadList;
    CommentListAdapter threadAdapter;
    ListChooser pageChooser;
    PageCache replyLoader;
    View chooserContainer;
    /**
     * shareThread reads this holder's info field and treats null as not yet loaded.
     */
    ThreadInfoHolder threadLoader = new ThreadInfoHolder();
    /**
     * The same list instance is given to CommentListAdapter in onCreate.
     */
    List replies = new ArrayList();
    /**
     * Passed first to every loadReplies call from onResume; this class never assigns it beyond its
     * initial 0.
     */
    int masterUserId = 0;
    int userId = 0;
    /**
     * Current page, counted from 1; onCreate replaces it only when the intent has a "page" extra.
     */
    int page = 1;
    int pageCount = 1;
    int threadId = 0;
    Button favouriteButton;
    private TextView tabFirst;
    private TextView tabSecond;
    TextView tabThird;
    private Button replyButton;
    View bottomBar;
    /**
     * Static, so one value is shared by every instance of this screen; onResume compares it with
     * "acteditreplie", "actreplie" and ThreadItem.topageKey, and this class never resets it.
     */
    public static String action = "";
    /**
     * 底部按钮的监听
     */
    public View.OnClickListener clickListener = new ThreadDetailBarListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_detail);

        //初始化自定义标题
        detailTitleBar = (TitleBar) findViewById(R.id.bbs_thread_list_titlebar);
        // The callbacks show loading and the filter name on the inherited titleBar.
        titleBar = detailTitleBar;
        titleBarList = (TitleBarListView) findViewById(R.id.pmk_bbs_title_bar_tab_list);
        threadList = (ListView) findViewById(R.id.list_footer_list);
        tabFirst = (TextView) findViewById(R.id.tab_group_list);
        tabSecond = (TextView) findViewById(R.id.tab_thread_add);
        tabThird = (TextView) findViewById(R.id.tab_thread_follow);

        pageChooser = (ListChooser) findViewById(R.id.bbs_list_chooser);
        topDescView = (ListTopDescView) findViewById(R.id.list_top_desc);

        favouriteButton = (Button) findViewById(R.id.button_prev);
        replyButton = (Button) findViewById(R.id.button_next);
        chooserContainer = findViewById(R.id.bbs_list_chooser_container);
        bottomBar = findViewById(R.id.bbs_thread_list_bottom_bar);

        favouriteButton.setOnTouchListener(TouchEffects.pressListener);
        tabFirst.setOnTouchListener(TouchEffects.pressListener);
        tabSecond.setOnTouchListener(TouchEffects.pressListener);
        tabThird.setOnTouchListener(TouchEffects.pressListener);

        tabFirst.setOnClickListener(clickListener);
        tabSecond.setOnClickListener(clickListener);
        tabThird.setOnClickListener(clickListener);

        favouriteButton.setOnClickListener(clickListener);
        replyButton.setOnClickListener(clickListener);

        replyLoader = new PageCache();
        threadAdapter = new CommentListAdapter(this, replies);
        threadList.setAdapter(threadAdapter);

        threadList.setOnScrollListener(new com.nostra13.universalimageloader.core.assist.PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true));
        // Missing extras leave threadId and userId at 0.
        threadId = getIntent().getIntExtra("tid", 0);
        userId = getIntent().getIntExtra("user_id", 0);
        if (getIntent().hasExtra("page")) {
            page = getIntent().getIntExtra("page", 1);
        }
        bottomBar.setVisibility(View.VISIBLE);
        detailTitleBar.getItemView(R.id.title_bar_center_label).setOnClickListener(new ThreadDetailFilterToggleListener(this));
        titleBarList.setListener(new ThreadDetailFloorFilterListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // "acteditreplie" reloads replies for the current page; "actreplie" loads replies for
        // PostSender.getLastOnPage(); topageKey or page 1 load the thread info; any other page
        // loads replies directly. For example, an empty action with page 3 calls loadReplies(0, 3,
        // threadId, true). Every branch passes forceReload as true.
        if (!action.equals("acteditreplie")) {
            if (action.equals("actreplie")) {
                loadReplies(masterUserId, PostSender.getLastOnPage(), threadId, true);
            }
            //跳转到指定的页面
            else if (action.equals(ThreadItem.topageKey)) {
                loadThreadPage(page, threadId);
            } else if (1 == page) {
                loadThreadPage(page, threadId);
            } else {
                loadReplies(masterUserId, page, threadId, true);
            }
        } else {
            loadReplies(masterUserId, page, threadId, true);
        }
    }

    @Override
    public void showTitle() {
        // Each call resets the title to "全部" ("All").
        detailTitleBar.setTitle("全部");
        detailTitleBar.setIcon(R.drawable.navi_icon_select);
        detailTitleBar.setListener(new ThreadDetailTitleBarListener(this));
    }

    /**
     * Labels are the strings "1" through pageCount; for example 3 gives ["1","2","3"], and 0 or
     * less gives an empty list; a pick goes to ThreadDetailPageJumpCallback.
     */
    public void showPageChooser(int pageCount) {
        List pages = new ArrayList();
        for (int i = 0; i < pageCount; i++) {
            pages.add((new StringBuilder(String.valueOf(i + 1))).toString());
        }
        pageChooser.setup(new ThreadDetailPageJumpCallback(this), pages);
        pageChooser.enableSearch();
    }

    public void loadThreadPage(int targetPage, int threadId) {
        // ThreadInfoTask receives only the holder and the thread id; targetPage reaches only the
        // callback.
        LoadCallback callback = new ThreadDetailLoadCallback(this, targetPage, threadId);
        callback.onStart();
        (new ThreadInfoTask(threadLoader, threadId, callback)).execute(new Integer[]{Integer.valueOf(100)});
    }

    public void loadReplies(int masterUserId, int targetPage, int threadId, boolean forceReload) {
        // Unlike loadThreadPage, no onStart is called here; the page callback is built for
        // targetPage alone.
        replyLoader.fetchPage(masterUserId, targetPage, threadId, forceReload, new ThreadDetailPageLoadCallback(this, targetPage));
    }

    // 通过一键分享分享当前帖子，有图片缓存时附带第一张图片
    static void shareThread(BBSThreadDetailActivity activity) {
        PostDetail info = activity.threadLoader.info;
        if (info != null) {
            // When info is present but getImages() is null, nothing is shown: no share sheet and
            // no toast.
            if (info.getImages() != null) {
                String title = ValueUtils.toStr(info.getValue(PostDetail.subjectKey));
                // The share text is the thread subject followed by a fixed credit line and link.
                String text = new StringBuilder(String.valueOf(title))
                        .append(", 分享来自【美妆心得APP】链接：")
                        .append("http://www.share-site.example").toString();
                OnekeyShare share = new OnekeyShare();
                share.setNotification(2130837658, activity.getString(2131099798));
                share.setTitle(title);
                share.setTitleUrl("http://www.share-site.example");
                share.setText(text);
                share.setUrl("http://www.share-site.example");
                share.setSite(activity.getString(2131099798));
                share.setSiteUrl("http://www.share-site.example");
                share.setSilent(false);
                // An image is attached only when the list has at least one image and ImageLoader
                // has a cached file for the first one's URL; otherwise the share is text only.
                if (info.getImages().size() > 0) {
                    String imageUrl = ValueUtils.toStr(info.getImages().get(0)
                            .getValue(ImageInfo.imageUrlKey));
                    File file = ImageLoader.getCachedFile(imageUrl);
                    if (file != null) {
                        share.setImagePath(file.getAbsolutePath().toString());
                        share.setImageUrl(imageUrl);
                    }
                }
                share.show(activity);
            }
        } else {
            // With no info loaded, a short toast reading "data is loading..." is shown instead.
            ToastUtils.show("数据正在加载中...", Toast.LENGTH_SHORT);
        }
    }
}
