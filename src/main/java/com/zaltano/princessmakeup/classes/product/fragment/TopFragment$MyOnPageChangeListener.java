package com.zaltano.princessmakeup.classes.product.fragment;

import android.support.v4.view.ViewPager;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

/**
 * 页卡切换监听
 */
public class TopFragment$MyOnPageChangeListener implements ViewPager.OnPageChangeListener
{

	/**
	 * Half the slack between a tab's width and the indicator width, for centring the indicator.
	 */
	int offset;
	int pageWidth;

	/**
	 * The offsets are taken from indicatorWidth when the listener is built, so a later width
	 * change has no effect on them.
	 */
	public TopFragment$MyOnPageChangeListener(final TopFragment arg1)
	{
		this.fragment = arg1;

		offset = (DisplayUtils.getScreenWidth() / 6 - arg1.indicatorWidth) / 2;
		pageWidth = DisplayUtils.getScreenWidth() / 6;
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int arg0)
	{
		// Only selection is acted on; scroll progress does not move the indicator.
		fragment.selectTab(arg0);
	}

	final TopFragment fragment;
}
