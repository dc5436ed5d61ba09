/*
 * Keeps the ranking tabs in step with the pager. When a page becomes selected, the fragment's
 * selectTab moves the indicator and loads that page; scroll progress and scroll state changes are
 * ignored.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.support.v4.view.ViewPager;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

/**
 * 页卡切换监听
 */
public class TopPageChangeListener implements ViewPager.OnPageChangeListener
{

	int offset;
	int pageWidth;

	public TopPageChangeListener(final TopFragment topFragment)
	{
		this.fragment = topFragment;

		// offset is the gap that centres the indicator inside one tab's sixth of the screen. A 180
		// px tab with a 150 px indicator gives (180 − 150) / 2 = 15.
		offset = (DisplayUtils.getScreenWidth() / 6 - topFragment.indicatorWidth) / 2;
		pageWidth = DisplayUtils.getScreenWidth() / 6;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		fragment.selectTab(position);
	}

	final TopFragment fragment;
}
