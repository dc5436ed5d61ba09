/*
 * Supplies banner views for a MyGallery from a list of AvatarInfo entries. getView reuses
 * UCartoonBannerItem views and binds the entry at each position into them, passing the gallery
 * along so the item can forward touches to it.
 */
package com.zaltano.princessmakeup.classes.cartoon.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaltano.princessmakeup.alarm.AvatarInfo;
import com.zaltano.princessmakeup.classes.cartoon.views.UCartoonBannerItem;
import com.zaltano.princessmakeup.classes.common.views.MyGallery;

import java.util.List;

public final class BannerAdapter extends BaseAdapter {
	private Activity activity;
	private MyGallery gallery;
	/**
	 * Raw list whose elements must all be AvatarInfo, since getBannerData casts them without a
	 * check.
	 */
	private List items;

	public BannerAdapter(List items, Activity activity, MyGallery gallery) {
		this.activity = activity;
		this.items = items;
		this.gallery = gallery;
	}

	private AvatarInfo getBannerData(int position) {
		return (AvatarInfo) items.get(position);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return getBannerData(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		UCartoonBannerItem item;
		// A new item is stored as its own tag so that later calls with a recycled convertView can
		// recover it.
		if (convertView == null) {
			item = new UCartoonBannerItem(activity);
			convertView = item;
			convertView.setTag(item);
		} else {
			item = (UCartoonBannerItem) convertView.getTag();
		}
		// Failures in bind, including a ClassCastException from a non-AvatarInfo element, are
		// printed and the view is still returned.
		try {
			item.bind(getBannerData(position), gallery);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
