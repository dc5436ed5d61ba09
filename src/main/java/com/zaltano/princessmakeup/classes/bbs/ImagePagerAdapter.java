/*
 * Supplies pages to ImageDetailActivity's pager. The page count comes from ImageIndex's entry
 * list, and each page view is built by the activity.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.princessmakeup.request.ImageIndex;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

/**
 * 这是一个图片轮播视图Adapter
 * 
 */
final class ImagePagerAdapter extends PagerAdapter {
	/**
	 * 相应事件的activity
	 */
	final ImageDetailActivity activity;

	ImagePagerAdapter(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count is read live from ImageIndex on every call.
		int count = ImageIndex.getEntries().size();
		return count;
	}

	/**
	 * 实例化一个View
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// HONEYCOMB is API level 11. From that level on, pages come from createPhotoView; older
		// releases fall back to createImageView.
		Object item = DisplayUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB ?
			this.activity.createPhotoView(container, position) :
			this.activity.createImageView(container, position);
		return item;
	}

	/**
	 * 销毁
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		try {
			// The key object from instantiateItem is cast to View here, so both create methods
			// must return the page view itself.
			container.removeView((View) object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 每个元素仅对应一个View
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the view as its own key.
		return view == object;
	}
}
