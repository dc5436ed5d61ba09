/*
 * Builds a swipeable guide. setImages turns drawable ids into full-size pages, appends one
 * transparent page, and wires a ViewPager to a page listener that calls back into updateDots. The
 * pager therefore holds one more page than there are dots. Selecting that extra page hides this
 * view, so swiping past the last image dismisses the guide.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPager extends RelativeLayout {
    private ViewPager viewPager;
    /**
     * Raw list of page views; GuidePageChangeListener reads its size to find the trailing blank
     * page.
     */
    List pageViews;
    private Button[] dots;
    /**
     * The layout has seven dot buttons, so at most seven images can be shown, because updateDots
     * indexes dots up to pageCount.
     */
    private static int dotCount = 7;
    private int pageCount;
    private Drawable normalDrawable, focusedDrawable;

    public GuideViewPager(Context context) {
        super(context);
        initViews();
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.guide_holder, this);

        // In the layout editor only the inflated layout is shown; finding views and loading
        // drawables are skipped.
        if (isInEditMode()) {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        dots = new Button[dotCount];
        dots[0] = (Button) findViewById(R.id.guide_dot_1);
        dots[1] = (Button) findViewById(R.id.guide_dot_2);
        dots[2] = (Button) findViewById(R.id.guide_dot_3);
        dots[3] = (Button) findViewById(R.id.guide_dot_4);
        dots[4] = (Button) findViewById(R.id.guide_dot_5);
        dots[5] = (Button) findViewById(R.id.guide_dot_6);
        dots[6] = (Button) findViewById(R.id.guide_dot_7);

        Resources resources = getResources();
        focusedDrawable = resources.getDrawable(R.drawable.guide_dot);
        normalDrawable = resources.getDrawable(R.drawable.guide_dot_focused);

        if (!isInEditMode()) {
            dots[0].setBackgroundDrawable(focusedDrawable);
        }
    }

    /**
     * Shows the first pageCount dots, hides the rest and highlights dot (pageCount + nextPage - 1)
     * % pageCount. With three pages, nextPage 3 gives (3+2)%3 = 2. A pageCount of zero makes the
     * modulo throw ArithmeticException.
     */
    void updateDots(int nextPage) { // nextPage 从1开始算起
        // 所有圆点置灰
        for (int i = 0; i < pageCount; i++) {
            dots[i].setVisibility(View.VISIBLE);
            dots[i].setBackgroundDrawable(normalDrawable);
        }

        for (int i = pageCount; i < dotCount; i++) {
            dots[i].setVisibility(View.GONE);
        }

        // 选高亮
        dots[(pageCount + nextPage - 1) % pageCount].setBackgroundDrawable(focusedDrawable);
    }

    public final void setImages(int[] images) {
        pageViews = new ArrayList();

        // pageCount must be set before updateDots(1) reads it; that call highlights the first dot.
        pageCount = images.length;
        updateDots(1);

        for (int i = 0; i < images.length; i++) {
            MyImageView view = new MyImageView(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            view.setBackgroundResource(images[i]);

            pageViews.add(view);

            // Only the last image page gets the click listener; the blank page added below gets
            // none.
            if (images.length - 1 == i) {
                view.setOnClickListener(new GuideLastPageClickListener(this));
            }
        }

        // Extra transparent page; selecting it makes GuidePageChangeListener hide the guide.
        MyImageView view = new MyImageView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        view.setBackgroundResource(R.drawable.transparent);
        pageViews.add(view);

        viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }
}
