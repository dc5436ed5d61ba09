package com.zaltano.princessmakeup.classes.common.views;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Maps the selected page to dot updates, and dismisses the guide on the final transparent page.
 */
public class GuideViewPager$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	
    final GuideViewPager pager;
    public GuideViewPager$MyOnPageChangeListener(GuideViewPager guideViewPager) {
        pager = guideViewPager;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // The last index is the transparent page appended by setImages.
        if (arg0 == pager.pageViews.size() - 1) {
            pager.setVisibility(View.GONE);
        } else {
            // Converts the 0-based page index to the 1-based value updateDots expects.
            pager.updateDots(arg0 + 1);
        }
    }
}
