/*
 * Shows all groups in a FooterMoreListView backed by GroupListAdapter, with the footer hidden at
 * start. Pages are fetched through the GroupListPager singleton with a GroupListLoadCallback,
 * while item clicks and load-more go to their own listener classes.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.adapter.GroupListAdapter;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.request.GroupListPager;

import java.util.ArrayList;
import java.util.List;

public class UBBSAllGroupList extends LinearLayout {
    FooterMoreListView listView;
    GroupListAdapter adapter;
    /**
     * Static, so every instance and adapter share one list that survives view re-creation.
     */
    static List items = new ArrayList();

    public UBBSAllGroupList(Context context) {
        super(context);
        this.initViews();
    }

    public UBBSAllGroupList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.list_all_groups, this);
        listView = ((FooterMoreListView) this.findViewById(R.id.listView));
        AppContext.getInstance();
        adapter = new GroupListAdapter(AppContext.getCurrentActivity(),
                items, GroupListAdapter.MODE_DEFAULT);
        listView.setAdapter(adapter);
        listView.hideFooter();
        listView.setOnItemClickListener(new AllGroupItemClickListener(this));
        listView.setLoadMoreListener(new AllGroupLoadListener(this));
    }

    public final void loadFirstPageIfNeeded() {
        // Loads page 1 only when the shared list is empty or GroupListPager reports it needs a
        // refresh; otherwise the kept items are reused.
        if (items.size() <= 0 || GroupListPager.needsRefresh()) {
            this.loadPage(1);
        }
    }

    public final void loadPage(int page) {
        // The page number also goes into the callback along with this view.
        GroupListPager.getInstance().loadPage(page, new GroupListLoadCallback(this, page));
    }
}
