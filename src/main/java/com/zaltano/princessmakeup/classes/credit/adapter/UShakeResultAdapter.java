/*
 * Feeds a list of ShakeModel entries to a ListView, one UShakeResult row per entry, always in
 * detail mode. Each row is inflated once and then recycled through its view tag, so later getView
 * calls only rebind data.
 */
package com.zaltano.princessmakeup.classes.credit.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.credit.views.UShakeResult;
import com.zaltano.princessmakeup.alarm.ShakeModel;

import java.util.List;

/**
 * UShakeResultAdapter
 * N豆奖励
 */
public final class UShakeResultAdapter extends ArrayAdapter {

	/**
     * Constructor
     *
     * @param activity
     * @param list
     */
	public UShakeResultAdapter(Activity activity, List list) {
		super(activity, 0, list);
	}

	/**
     * 获取ID
     *
     * @param pos
     *
     * @return long
     */
	@Override
	public final long getItemId(int pos) {
		// The list position itself is the id, so an entry's id changes when entries before it are
		// inserted or removed.
		return (long) pos;
	}

	/**
     * 获取视图
     *
     * @param pos
     * @param view
     * @param parent
     *
     * @return View
     */
	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		UShakeResult item;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.view_ushake_result, null);
			item = (UShakeResult) view.findViewById(R.id.item);
			item.setMode(UShakeResult.MODE_DETAIL);
			// The UShakeResult is cached in the tag, so a recycled row skips findViewById and also
			// skips setMode, which inflates child layouts and must run only once per row.
			view.setTag(item);
		}
		else {
			item = (UShakeResult) view.getTag();
		}
		if (item != null) {
			item.bind((ShakeModel) getItem(pos));
		}
		return view;
	}
}
