/*
 * Builds the ranking pager once the category cache has loaded. The first six cached categories
 * name the six tabs, and each gets its own product list page, set up with that category's id. The
 * pager then opens on the tab index from the intent, or on tab 0. From then on, page changes drive
 * tab selection.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ViewListPagerAdapter;
import com.zaltano.princessmakeup.classes.product.views.UProductListView;
import com.zaltano.princessmakeup.alarm.CategoryItem;
import com.zaltano.princessmakeup.cache.CategoryCache;

import java.util.ArrayList;

/**
 * 排行榜分类加载完的回调方法
 */
final class TopDataListener extends RequestCallback
{

	TopDataListener(TopFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onFinish()
	{
		try
		{
			fragment.pageViews = new ArrayList();
			// Six pages are built to match the six tab views. If fewer than six categories are
			// cached, get throws; the catch logs it and the adapter and listener steps are
			// skipped.
			for (int i = 0; i < 6; i++)
			{
				fragment.tabViews[i].setText(((CategoryItem) CategoryCache.getInstance().getCategories().get(i)).getName());
				UProductListView productListView = new UProductListView(fragment.getActivity());
				fragment.pageViews.add(productListView);
				productListView.setup(String.valueOf(((CategoryItem) CategoryCache.getInstance().getCategories().get(i)).getId()),
						2);
			}

			int itemPosition = 0;
			if (fragment.getActivity().getIntent().hasExtra("top_rand_id"))
			{
				// top_rand_id is used directly as a page index, so it is expected to be between 0
				// and 5.
				itemPosition = fragment.getActivity().getIntent().getIntExtra("top_rand_id", 0);
			}

			fragment.viewPager.setAdapter(new ViewListPagerAdapter(fragment.pageViews));
			fragment.viewPager.setCurrentItem(itemPosition);
			fragment.viewPager.setOnPageChangeListener(new TopPageChangeListener(fragment));
			fragment.selectTab(itemPosition);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	final TopFragment fragment;
}
