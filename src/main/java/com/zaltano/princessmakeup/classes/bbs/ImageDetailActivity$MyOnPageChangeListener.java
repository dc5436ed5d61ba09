package com.zaltano.princessmakeup.classes.bbs;

import android.support.v4.view.ViewPager;

import com.zaltano.princessmakeup.request.ImageIndex;
import com.zaltano.princessmakeup.request.ImageItem;

/**
 * Keeps the activity's position, counter and subtitle in step with the selected page.
 */
public class ImageDetailActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final ImageDetailActivity activity;

	public ImageDetailActivity$MyOnPageChangeListener(ImageDetailActivity imagedetailactivity)
	{
		activity = imagedetailactivity;
	}

	@Override
	public void onPageScrollStateChanged(int i)
	{
	}

	@Override
	public void onPageScrolled(int i, float f, int j)
	{
	}

	@Override
	public void onPageSelected(int i)
	{
		try
		{
			// Position is stored before the UI updates, so it is kept even if the entry lookup
			// throws.
			activity.currentPosition = i;
			activity.pageIndicator.setText((new StringBuilder(String.valueOf(activity.currentPosition + 1))).append("/").append(ImageIndex.getEntries().size()).toString());

			if(ImageIndex.getEntries().size() > i)
			{
                activity.titleBar.showSubtitle();
                activity.titleBar.setSubtitle(((ImageItem)ImageIndex.getEntries().get(i)).getDescription());
			}
		}
		catch(Exception exception)
		{
			// Errors are only logged, so a failed update leaves the previous subtitle showing.
			exception.printStackTrace();
		}
	}
}
