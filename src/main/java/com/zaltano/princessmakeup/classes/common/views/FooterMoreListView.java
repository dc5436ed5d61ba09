/*
 * ListView that keeps one footer row, whose spinner and label show either a loading state or a
 * no-more state. Scroll events pass through Universal Image Loader's PauseOnScrollListener, which
 * pauses image loading during scroll and fling and forwards the events to LoadMoreScrollListener.
 * Paging state is read back from the footer itself: the spinner's visibility and whether the
 * footer is GONE decide what computePageCount and getNextPage return. The show and hide methods
 * attach or remove the footer to match.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.FooterLoadListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FooterMoreListView extends ListView {

    /**
     * One static map is shared by every instance; constructing any of these lists empties it, as
     * does clearCache().
     */
    static final Map cache = Collections.synchronizedMap(new HashMap());
    FooterLoadListener loadMoreListener;
    private View footerView;
    FooterStateListener footerStateListener;

    public FooterMoreListView(Context context) {
        super(context);
        initFooter();
    }

    public FooterMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
    }

    private void initFooter() {
        if(!isInEditMode()) {
            if(getFooterViewsCount()<=0) {
                footerView = LayoutInflater.from(getContext()).inflate(R.layout.common_list_footer, null);
                addFooterView(footerView);
                setFooterDividersEnabled(false);
            }
            cache.clear();
            showLoading();
            // scrollListener is assigned by its field initializer, which runs before the
            // constructor body, so it is already set here.
            setOnScrollListener(scrollListener);
        }
    }

    public static void clearCache() {
        cache.clear();
    }

    public final void setFooterStateListener(FooterStateListener footerStateListener) {
        this.footerStateListener = footerStateListener;
    }

    public final void setLoadMoreListener(FooterLoadListener footerLoadListener) {
        this.loadMoreListener = footerLoadListener;
    }

    /**
     * Returns the next page number rather than a count. A page size of 0 gives 1. Otherwise the
     * result is getCount()/pageSize + 1, so 21 with size 10 gives 3, or -1 once the spinner is not
     * visible.
     */
    public final int computePageCount(int pageSizeIn) {
        int pageSize = pageSizeIn;
        if(pageSize==0) {
            pageSize = 1;
        } else {
            pageSize = getCount()/pageSize+1;
            boolean isNoMore = true;
            if(footerView!=null) {
                isNoMore = footerView.findViewById(R.id.progressBar).getVisibility()!=View.VISIBLE;
            }
            if(isNoMore) {
                pageSize = -1;
            }
        }
        return pageSize;
    }

    /**
     * Returns the page after currentPage while the spinner shows or the footer is hidden, or -1
     * once all is shown.
     */
    public final int getNextPage(int currentPage) {
        if(footerView!=null && (footerView.getVisibility()==View.GONE || footerView.findViewById(R.id.progressBar).getVisibility()==View.VISIBLE)) {
            return currentPage+1;
        }
        return -1;
    }

    public final void showLoading() {
        // GONE is what hideFooter sets after removing the footer, so the footer must be re-added
        // before it is shown.
        if(this.footerView.getVisibility()==View.GONE) {
            addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        ((TextView) footerView.findViewById(R.id.textView)).setText("加载更多...");
    }

    public final void showNoMore() {
        if(this.footerView.getVisibility()==View.GONE) {
            addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        ((TextView) footerView.findViewById(R.id.textView)).setText("已显示全部");
    }

    /**
     * showNoMore runs first, so the spinner ends GONE. Afterwards getNextPage still returns
     * currentPage + 1 because the footer is GONE, while computePageCount returns -1.
     */
    public final void hideFooter() {

        if(footerView!=null) {
            showNoMore();
            footerView.setVisibility(View.GONE);
            removeFooterView(footerView);
        }
    }

    /**
     * INVISIBLE is neither GONE nor removal, so getNextPage then depends on the spinner alone.
     */
    public final void makeFooterInvisible() {
        if(footerView!=null) {
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    public final void makeFooterVisible() {
        if(footerView!=null) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The load-more listener is wrapped in a scroll listener built from ImageLoader.getInstance().
     */
    public AbsListView.OnScrollListener scrollListener = new com.nostra13.universalimageloader.core.assist.PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true, new LoadMoreScrollListener(this));
}
