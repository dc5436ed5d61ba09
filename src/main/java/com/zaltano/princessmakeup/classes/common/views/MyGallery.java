/*
 * Combines a GuideGallery with up to ten indicator buttons for a banner that loops. Data is padded
 * with wrapCircular, setPageCount takes the unpadded count, and then setAdapter selects position 1
 * and posts scrollRunnable on the handler 5000 ms later. getRealPosition and updatePageButtons use
 * one remainder formula to map padded positions back to pages, so pageCount must be above zero
 * before either runs.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;

import java.util.ArrayList;
import java.util.List;

public class MyGallery extends RelativeLayout {
    GuideGallery gallery;

    Drawable selectedBackground;
    Drawable unselectedBackground;
    /**
     * Holds ten fixed slots, filled in initViews; only the first pageCount of them are shown.
     */
    Button[] pageButtons;
    int pageCount;

    RelativeLayout containerLayout;

    private final int scrollIntervalMillis = 5000;
    final Handler handler;
    private final int maxPageCount = 10;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    boolean scrollPaused = false;
    private Runnable scrollRunnable;

    public MyGallery(Context context) {
        super(context);
        // The listener and the task are built before initViews because initViews registers the
        // listener with the gallery; if they were built later, it would register null.
        onItemSelectedListener = new GalleryItemSelectedListener(this);
        handler=new Handler();
        scrollRunnable=new GalleryAutoScrollTask(this);
        initViews();
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        onItemSelectedListener = new GalleryItemSelectedListener(this);
        handler=new Handler();
        scrollRunnable=new GalleryAutoScrollTask(this);
        initViews();

    }

    /**
     * Puts the last element in front and the first element at the end: [a, b, c] becomes [c, a, b,
     * c, a]. Both end elements are cast to String, and an empty list yields an empty list.
     */
    public static List wrapCircular(List list) {
        List wrapped = new ArrayList<>();
        if (list.size() > 0) {
            wrapped.add((String) list.get(list.size() - 1));
            wrapped.addAll(list);
            wrapped.add((String) list.get(0));
        }
        return wrapped;
    }

    // Shows one indicator per page and highlights the one for the given gallery position.
    static void updatePageButtons(MyGallery gallery, int position) {
        for (int i = 0; i < gallery.pageCount; ++i) {
            gallery.pageButtons[i].setVisibility(VISIBLE);
            gallery.pageButtons[i].setBackgroundDrawable(gallery.unselectedBackground);
        }
        for (int i = gallery.pageCount; i < gallery.maxPageCount; ++i) {
            gallery.pageButtons[i].setVisibility(GONE);
        }
        // Uses the same mapping as getRealPosition: with 3 pages, position 1 lights button 0, and
        // position 4, the trailing copy of the first item, also lights button 0.
        gallery.pageButtons[(gallery.pageCount + position - 1) % gallery.pageCount]
                .setBackgroundDrawable(gallery.selectedBackground);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_gallery, this);

        // In the layout editor the inflated layout is shown but no views are looked up, so gallery
        // and pageButtons stay null.
        if (isInEditMode())
            return;

        gallery = (GuideGallery) findViewById(R.id.mygallery_items);
        containerLayout = (RelativeLayout) findViewById(R.id.mygallery_indicator_container);
        gallery.setUnselectedAlpha(1.0F);
        gallery.setSoundEffectsEnabled(false);
        gallery.setOnItemSelectedListener(onItemSelectedListener);
        pageButtons = new Button[maxPageCount];
        pageButtons[0] = (Button) findViewById(R.id.gallery_page_0);
        pageButtons[1] = (Button) findViewById(R.id.gallery_page_1);
        pageButtons[2] = (Button) findViewById(R.id.gallery_page_2);
        pageButtons[3] = (Button) findViewById(R.id.gallery_page_3);
        pageButtons[4] = (Button) findViewById(R.id.gallery_page_4);
        pageButtons[5] = (Button) findViewById(R.id.gallery_page_5);
        pageButtons[6] = (Button) findViewById(R.id.gallery_page_6);
        pageButtons[7] = (Button) findViewById(R.id.gallery_page_7);
        pageButtons[8] = (Button) findViewById(R.id.gallery_page_8);
        pageButtons[9] = (Button) findViewById(R.id.gallery_page_9);

        Resources res = getResources();
        selectedBackground = res.getDrawable(R.drawable.banner_btn_on);
        unselectedBackground = res.getDrawable(R.drawable.banner_btn_off);

        pageButtons[0].setBackgroundDrawable(selectedBackground);
        for (int i = 1; i < maxPageCount; ++i) {
            pageButtons[i].setBackgroundDrawable(unselectedBackground);
        }
    }

    public final GuideGallery getGallery() {
        return gallery;
    }

    public final void setPageCount(int pageCount) {
        // Negative counts are clamped to 0. Only buttons at or above the count are hidden here;
        // updatePageButtons makes the ones below it visible.
        if (pageCount < 0)
            pageCount = 0;
        this.pageCount = pageCount;
        int i = this.pageCount;
        if (this.pageCount > maxPageCount)
            i = maxPageCount;
        for (; i < maxPageCount; ++i) {
            pageButtons[i].setVisibility(GONE);
        }
    }

    public final void setOnBannerClickListener(AdapterView.OnItemClickListener listener) {
        gallery.setOnItemClickListener(listener);
    }

    public final void setAdapter(BaseAdapter adapter) {
        gallery.setAdapter(adapter);
        gallery.setSelection(1);
        // A loop left from an earlier adapter is dropped, so only one runs.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, scrollIntervalMillis);
    }

    public final int getRealPosition(int location) {
        // Covers the padded positions 0 to pageCount + 1: with 3 pages, 0 gives 2, 1 gives 0, 3
        // gives 2 and 4 gives 0.
        return (pageCount + location - 1) % pageCount;
    }

    public final void pauseAutoScroll() {
        // Only flips scrollPaused; this method neither removes nor reposts scrollRunnable.
        scrollPaused = true;
    }

    public final void resumeAutoScroll() {
        scrollPaused = false;
    }
}
