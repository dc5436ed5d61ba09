/*
 * Moves the ranking pager to this listener's fixed page when its tab is clicked. If the page
 * changes, the pager's page change listener then runs selectTab.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

/**
 * 顶部tab点击事件
 */
public final class TopTabClickListener implements View.OnClickListener
{

	public TopTabClickListener(TopFragment fragment, int page)
	{
		this.fragment = fragment;
		position = 0;
		position = page;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.viewPager.setCurrentItem(position);
	}

	final TopFragment fragment;
	private int position;
}
