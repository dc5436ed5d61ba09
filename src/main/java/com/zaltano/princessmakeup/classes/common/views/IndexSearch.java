/*
 * Search box widget that opens a forum or product result screen for a keyword and lists past
 * keywords below the input. searchType, set through setSearchType, picks the result Activity, the
 * history key prefix and the input hint. searchKeyword and submitSearch both launch from the
 * current Activity held by AppContext and then call clearSearch; submitSearch does so only for
 * non-empty input. In edit mode initView returns early and leaves searchInput null, so
 * setSearchType and showHistory may only run on a real device view.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zaltano.princessmakeup.classes.bbs.BBSSearchResultActivity;
import com.zaltano.princessmakeup.classes.product.SearchResultActivity;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexSearch extends LinearLayout {
    Context context;
    EditText searchInput;
    Button searchButton;
    long lastActionTime;
    long idleTime = 0;

    /**
     * Only "bbs" picks the forum result screen; any other value picks the product screen.
     */
    String searchType = "bbs";
    ListView historyList;
    private SimpleAdapter historyAdapter;
    private Button deleteButton;
    private LinearLayout emptyArea;
    private ScrollView scrollView;

    // 搜索历史
    private List historyItems = new ArrayList();

    InputMethodManager inputMethodManager;

    /**
     * These listeners are created in field initializers, which run before the constructor body, so
     * initView can attach them.
     */
    private OnFocusChangeListener focusListener = new IndexSearchFocusListener(this);

    private TextWatcher textWatcher = new IndexSearchTextWatcher(this);
    private OnTouchListener touchListener = new IndexSearchInputTouchListener(this);

    public IndexSearch(Context context) {
        super(context);
        initView();
    }

    public IndexSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // 按关键字打开搜索结果页
    void searchKeyword(String keyword) {
        AppContext.getInstance();
        // The result screen is started from the current Activity, not from this view's own
        // context.
        Activity activity = AppContext.getCurrentActivity();
        Class resultClass = searchType.equals("bbs") ? BBSSearchResultActivity.class : SearchResultActivity.class;
        Intent intent = new Intent(activity, resultClass);
        intent.putExtra("search_key", keyword);
        // The from_bbs_add_productinfo flag is passed on from the launching Activity's intent to
        // the result screen.
        if (activity.getIntent().hasExtra("from_bbs_add_productinfo")) {
            intent.putExtra("from_bbs_add_productinfo", true);
        }
        // Product searches start for a result with request code 0 and keep the current Activity.
        // Any other type starts the screen and finishes the current one.
        if (searchType.equals("product")) {
            activity.startActivityForResult(intent, 0);
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
        // clearSearch does nothing if it already ran within the last 500 ms.
        clearSearch();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.main_search_view, this);

        // In the layout editor nothing below runs.
        if (isInEditMode()) {
            return;
        }
        AppContext.getInstance();
        // context is the current Activity from AppContext, not the view's context; the adapter,
        // the toast and the input method service all use it.
        context = AppContext.getCurrentActivity();
        searchInput = (EditText) findViewById(R.id.search_input);
        searchButton = (Button) findViewById(R.id.search_btn);
        historyList = (ListView) findViewById(R.id.history_list);
        deleteButton = (Button) findViewById(R.id.delete_history_btn);
        emptyArea = (LinearLayout) findViewById(R.id.empty_area);
        scrollView = (ScrollView) findViewById(R.id.bottom_scroll_view);

        // Each history map's KEY_WORDS value is bound to the R.id.content text of a
        // search_history_item row.
        historyAdapter = new SimpleAdapter(context, historyItems, R.layout.search_history_item, new String[] { "KEY_WORDS" }, new int[] { R.id.content });
        historyList.setAdapter(historyAdapter);

        deleteButton.setOnTouchListener(TouchEffects.pressListener);

        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnTouchListener(touchListener);
        searchInput.setVisibility(View.VISIBLE);
        searchInput.setOnFocusChangeListener(focusListener);
        searchInput.setCursorVisible(false);
        searchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 历史列表
        historyList.setOnScrollListener(new IndexSearchHistoryScrollListener(this));
        emptyArea.setOnTouchListener(new IndexSearchEmptyAreaTouchListener(this));
        deleteButton.setOnClickListener(new IndexSearchDeleteClickListener(this));

        idleTime = 0;
        searchInput.setOnEditorActionListener(new IndexSearchEditorActionListener(this));

        searchButton.setText("搜索");
        searchButton.setOnTouchListener(TouchEffects.pressListener);
        searchButton.setOnClickListener(new IndexSearchButtonClickListener(this));

        // The input ends up visible with its cursor on and focus requested, ready for typing.
        setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.VISIBLE);
        searchInput.setCursorVisible(true);
        searchInput.requestFocus();
    }

    /**
     * Timestamps for the 500 ms guard in clearSearch.
     */
    private long lastClickTime = 0L;
    private long currentTime = 0L;

    void clearSearch() {
        currentTime = System.currentTimeMillis();
        // A call within 500 ms of the last accepted one returns at once. lastClickTime starts at
        // 0, so the first call always passes.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;
        // Input, keyboard and history panel are cleared only while the input method is active;
        // otherwise nothing changes, though the timestamp is already updated.
        if (inputMethodManager.isActive()) {
            searchInput.setCursorVisible(false);
            searchInput.setText("");
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            scrollView.setVisibility(View.GONE);
        }
    }

    // 用输入框的内容搜索
    void submitSearch() {
        AppContext.getInstance();
        Activity activity = AppContext.getCurrentActivity();
        // Whitespace-only input counts as empty and only shows a toast.
        if (searchInput.getText().toString().trim().length() == 0) {
            ToastUtils.makeText(context, "请输入关键字进行搜索", Toast.LENGTH_SHORT).show();
        } else {
            Class resultClass = searchType.equals("bbs") ? BBSSearchResultActivity.class : SearchResultActivity.class;
            // All spaces are removed from the keyword, e.g. "red lip stick" becomes "redlipstick".
            String keyword = searchInput.getText().toString().replace("/[^a-zA-Z0-9\u4e00-\u9fa5]*$/", "").replaceAll(" ", "");
            Intent intent = new Intent(activity, resultClass);
            intent.putExtra("search_key", keyword);
            if (activity.getIntent().hasExtra("from_bbs_add_productinfo")) {
                intent.putExtra("from_bbs_add_productinfo", true);
            }
            if (searchType.equals("product")) {
                activity.startActivityForResult(intent, 0);
            } else {
                activity.startActivity(intent);
                activity.finish();
            }
            clearSearch();
        }
    }

    // 隐藏键盘
    public final void dismissKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    public final void bindCloseButton(View container) {
        IndexSearchCloseClickListener closeListener = new IndexSearchCloseClickListener(this, container);
        try {
            // findViewById returns null when the container has no close_btn. The resulting
            // NullPointerException is printed, not thrown, and no close handler is set.
            View closeButton = container.findViewById(R.id.close_btn);
            closeButton.setOnClickListener(closeListener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public final void setSearchType(String type) {
        searchType = type;

        // Any type other than "bbs" gets the PRODUCT_ prefix and hint. However, the launch methods
        // use startActivityForResult only for exactly "product".
        if (type.equals("bbs")) {
            // The prefix is set on the SearchHistoryPrefs instance that showHistory later reads
            // from.
            SearchHistoryPrefs.getInstance().prefix = "BBS_";
            searchInput.setHint("帖子搜索");
        } else {
            SearchHistoryPrefs.getInstance().prefix = "PRODUCT_";
            searchInput.setHint("按美妆名称搜索");
        }
    }

    public final void showHistory(final boolean scrollToTop) {
        // 显示搜索历史
        historyItems.clear();
        historyAdapter.notifyDataSetChanged();
        final List history = SearchHistoryPrefs.getInstance().getHistory();
        // Walks the stored list backwards so its last entry becomes the top row; stored [a, b, c]
        // shows c, b, a.
        for (int i = history.size() - 1; i >= 0; i--) {
            Map map = new HashMap();
            map.put("KEY_WORDS", history.get(i));
            historyItems.add(map);
        }
        historyAdapter.notifyDataSetChanged();
        // Making the scroll view visible reveals the history; clearSearch hides it again.
        scrollView.setVisibility(View.VISIBLE);

        if (scrollToTop) {
            scrollView.smoothScrollTo(0, 0);
        }

        // The click listener receives the stored list in its original order, not in the reversed
        // row order. Both listeners are replaced on every call.
        historyList.setOnItemClickListener(new IndexSearchHistoryItemClickListener(this, history));
        historyList.setOnTouchListener(new IndexSearchHistoryTouchListener(this));
    }
}
