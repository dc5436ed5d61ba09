/*
 * Keeps ImageDetailActivity's position, "n/total" indicator and subtitle in step with the pager.
 * On each page selection it stores the position, rewrites the indicator using the ImageIndex size
 * and, when the position lies inside the list, shows that image's description. The two scroll
 * callbacks do nothing.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.support.v4.view.ViewPager;

import com.zaltano.princessmakeup.request.ImageIndex;
import com.zaltano.princessmakeup.request.ImageItem;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

	final ImageDetailActivity activity;

	public ImagePageChangeListener(ImageDetailActivity activity)
	{
		this.activity = activity;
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
		try
		{
			activity.currentPosition = position;
			// Position 0 of 4 entries reads "1/4"; any exception here, such as null entries, is
			// printed and caught, and the method returns.
			activity.pageIndicator.setText((new StringBuilder(String.valueOf(activity.currentPosition + 1))).append("/").append(ImageIndex.getEntries().size()).toString());

			if(ImageIndex.getEntries().size() > position)
			{
                activity.titleBar.showSubtitle();
                activity.titleBar.setSubtitle(((ImageItem)ImageIndex.getEntries().get(position)).getDescription());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
