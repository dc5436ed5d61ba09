package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

/**
 * 顶部tab点击事件
 */
public final class TopTabClickListener implements View.OnClickListener
{

	public TopTabClickListener(TopFragment arg1, int arg2)
	{
		fragment = arg1;
		position = 0;
		// Index of the pager page this tab opens.
		position = arg2;
	}

	@Override
	public final void onClick(View arg)
	{
		// Changing the page fires onPageSelected, which in turn calls selectTab.
		fragment.viewPager.setCurrentItem(position);
	}

	final TopFragment fragment;
	private int position;
}
