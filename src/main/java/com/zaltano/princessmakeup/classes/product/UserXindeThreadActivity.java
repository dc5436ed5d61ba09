/*
 * Lists reviews page by page under the title 我的点评. onCreate wires the adapter to the items list
 * and creates a single ThreadPageState that every page request shares. When shouldReload allows,
 * onResume loads page 1 and installs the load-more listener. loadPage creates a new
 * UserThreadLoadCallback for each page, and that callback merges the results into items and
 * updates the count title.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.task.ThreadPageState;
import com.zaltano.princessmakeup.task.ThreadPageTask;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.product.adapter.ReviewListAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserXindeThreadActivity extends BaseActivity {

    FooterMoreListView listView;
    TextView countText;

    ReviewListAdapter adapter;
    /**
     * This list is owned here but is filled and cleared by UserThreadLoadCallback; the adapter and
     * the item click listener read the same list.
     */
    List<ReviewModel> items = new ArrayList<ReviewModel>();

    ThreadPageState loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xindethread);

        listView = (FooterMoreListView) findViewById(R.id.product_list_view);
        countText = (TextView) findViewById(R.id.xindethread_title);

        adapter = new ReviewListAdapter(this, items);
        listView.setAdapter(adapter);

        loader = new ThreadPageState();

        listView.setOnItemClickListener(new UserThreadItemClickListener(this));
    }

    @Override
    public final void showTitle() {
        titleBar.setTitle("我的点评");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldReload()) {
            loadPage(1);
            listView.setLoadMoreListener(new UserThreadLoadMoreCallback(this));
        }
    }

    public final void loadPage(final int page) {
        ThreadPageState state = loader; // 加载分页传参
        LoadCallback callback = new UserThreadLoadCallback(this, page); // 用户请求结果回调
        // onStart is called directly here, before the task is created, so that the loading
        // feedback for page 1 appears at once.
        callback.onStart(); // 回调开始
        new ThreadPageTask(state, page, callback).execute(100); // 异步请求
    }
}
