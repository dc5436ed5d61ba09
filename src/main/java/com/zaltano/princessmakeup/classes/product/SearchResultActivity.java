/*
 * Shows product search results for the search_key extra of the launch intent, and the title bar
 * shows that same key. When shouldReload allows, onResume sets up the product list with the key at
 * page 1, loads it and adds the key to the search history.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.product.views.UProductListView;
import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;

/** 搜索结果列表 */
public class SearchResultActivity extends BaseActivity {

    private UProductListView productList;
    private String searchKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // 搜索记录保存设置
        SearchHistoryPrefs prefs = SearchHistoryPrefs.getInstance();
        // The prefix is set in onCreate so that it is already in place when onResume later calls
        // add on the history.
        prefs.prefix = "PRODUCT_";

        productList = (UProductListView) findViewById(R.id.product_list_view);
    }

    @Override
    public final void showTitle() {
        String title = getIntent().getStringExtra("search_key");
        titleBar.setTitle(title);
        titleBar.setListener(new SearchResultTitleListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This only delegates to the base class, so key handling stays exactly as BaseActivity
        // defines it.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldReload()) {
            searchKey = getIntent().getStringExtra("search_key");
            productList.setup(searchKey, 1);
            productList.load();

            // 保存搜索记录
            SearchHistoryPrefs prefs = SearchHistoryPrefs.getInstance();
            // History is saved only when a load actually ran, so a resume skipped by shouldReload
            // adds no entry.
            prefs.add(searchKey);
        }
    }
}
