/*
 * Listens to the guide pager, moving its dot indicator on each page selection and hiding the guide
 * when its trailing blank page is selected.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	
    final GuideViewPager pager;
    public GuidePageChangeListener(GuideViewPager guideViewPager) {
        pager = guideViewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The last index is the blank page added after the images, so reaching it hides the guide.
        // Any other position goes to updateDots 1-based, so position 0 becomes 1.
        if (position == pager.pageViews.size() - 1) {
            pager.setVisibility(View.GONE);
        } else {
            pager.updateDots(position + 1);
        }
    }
}
