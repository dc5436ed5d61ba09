package com.zaltano.princessmakeup.classes.cartoon.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaltano.princessmakeup.alarm.AvatarInfo;
import com.zaltano.princessmakeup.classes.cartoon.views.UCartoonBannerItem;
import com.zaltano.princessmakeup.classes.common.views.MyGallery;

import java.util.List;

/**
 * Adapter over a list whose elements must all be AvatarInfo; any other element fails the cast in
 * getBannerData.
 */
public final class BannerAdapter extends BaseAdapter {
	private Activity activity;
	private MyGallery gallery;
	private List items;

	public BannerAdapter(List paramList, Activity paramActivity, MyGallery mygallery) {
		activity = paramActivity;
		items = paramList;
		gallery = mygallery;
	}

	private AvatarInfo getBannerData(int paramInt) {
		return (AvatarInfo) items.get(paramInt);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int paramInt) {
		return getBannerData(paramInt);
	}

	/**
	 * The position doubles as the id, so ids are not stable if the list changes.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		UCartoonBannerItem localUCartoonBannerItem;
		// A new item stores itself as its tag so a recycled view can be rebound without another
		// lookup.
		if (convertView == null) {
			localUCartoonBannerItem = new UCartoonBannerItem(activity);
			convertView = localUCartoonBannerItem;
			convertView.setTag(localUCartoonBannerItem);
		} else {
			localUCartoonBannerItem = (UCartoonBannerItem) convertView.getTag();
		}
		// A failed bind is only logged, so the recycled view is returned still showing its
		// previous banner.
		try {
			localUCartoonBannerItem.bind(getBannerData(paramInt), gallery);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return convertView;
	}
}
