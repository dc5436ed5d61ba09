/*
 * Ranking screen with six category tabs above a ViewPager of product lists. onCreateView finds the
 * views and sizes the underline indicator. onActivityCreated wires the tab clicks and starts the
 * category load, whose callback creates the pages. selectTab is the shared path after a page
 * change: it slides the indicator, stops image loading, loads the chosen page and sets the title.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.product.views.UProductListView;
import com.zaltano.princessmakeup.cache.CategoryCache;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.util.List;

/**
 * 排行榜Fragment
 */
public class TopFragment extends BaseFragment
{
	private View rootView;

	private TitleBar titleBar;
	private TextView indicator;
	ViewPager viewPager;
	/**
	 * The tab count is fixed at six, and the one-sixth tab widths, the loops and the page count
	 * all depend on it.
	 */
	TextView[] tabViews = new TextView[6];
	/**
	 * pageViews stays null until TopDataListener builds the pages, and selectTab reads it, so
	 * selectTab is reached only after that.
	 */
	List pageViews;
	/**
	 * Set to the indicator's laid-out width in onCreateView; TopPageChangeListener reads it to
	 * work out a centring offset.
	 */
	int indicatorWidth;
	/**
	 * Index of the tab the indicator currently sits under; the next slide starts from this tab's x
	 * position.
	 */
	private int currentTab = 0;

	public final void selectTab(int index)
	{

		int tabWidth = DisplayUtils.getScreenWidth() / 6;
		// The slide runs from the current tab's x to the target's. On a 1080 px screen each tab is
		// 180 px wide, so going from tab 1 to tab 4 moves from 180 to 180 + 180 × 3 = 720.
		int from = currentTab * tabWidth;

		// 移动画线
		final TranslateAnimation animation = new TranslateAnimation(from, from + tabWidth * (index - currentTab), 0, 0);
		// currentTab is updated only after the end position has been worked out from its old
		// value.
		currentTab = index;
		// Fill-after keeps the indicator at the target tab instead of letting it snap back when
		// the animation ends.
		animation.setFillAfter(true);
		animation.setDuration(200);
		indicator.startAnimation(animation);

		// 停止图片加载
		ImageLoader.getInstance().stop();

		// 加载数据
		if (pageViews.size() > index)
		{
			((UProductListView) pageViews.get(index)).load();
			// The title is the tab's text plus a fixed suffix; onResume sets the same title again.
			if (titleBar != null)
			{
				titleBar.setTitle(tabViews[index].getText() + "排行榜");
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		for (int i = 0; i < 6; i++)
		{
			// Each listener keeps its tab index, which becomes the pager page to show.
			tabViews[i].setOnClickListener(new TopTabClickListener(this, i));
		}

		// The pages exist only after this load calls back, so any selectTab call before then would
		// find pageViews null.
		CategoryCache.getInstance().load(new TopDataListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.fragment_top, container, false);

		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		viewPager = (ViewPager) rootView.findViewById(R.id.vpage);
		indicator = (TextView) rootView.findViewById(R.id.tv_tab_line);
		tabViews[0] = (TextView) rootView.findViewById(R.id.tv_tab_1);
		tabViews[1] = (TextView) rootView.findViewById(R.id.tv_tab_2);
		tabViews[2] = (TextView) rootView.findViewById(R.id.tv_tab_3);
		tabViews[3] = (TextView) rootView.findViewById(R.id.tv_tab_4);
		tabViews[4] = (TextView) rootView.findViewById(R.id.tv_tab_5);
		tabViews[5] = (TextView) rootView.findViewById(R.id.tv_tab_6);

		Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.tab_line);
		indicatorWidth = bmp.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int winWidth = dm.widthPixels;
		ViewGroup.LayoutParams params = indicator.getLayoutParams();
		// Indicator width is one sixth of the screen minus 10 dp. On a 1080 px screen at 3x
		// density that is 180 − 30 = 150 px.
		params.width = winWidth / 6 - DisplayUtils.dipToPx(getActivity(), 10);
		indicator.setLayoutParams(params);
		indicatorWidth = params.width;

		DataRefresher.getInstance().refresh(titleBar);

		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (titleBar != null)
		{
			// When the fragment returns to the foreground, restores the title for the last
			// selected tab.
			titleBar.setTitle(tabViews[currentTab].getText() + "排行榜");
		}
	}
}
