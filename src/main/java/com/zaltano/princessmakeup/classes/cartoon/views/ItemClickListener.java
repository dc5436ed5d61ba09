/*
 * Carries out a banner's tap action by matching the action string. The targets are a page in
 * HtmlActivity, a VIEW intent for a link, the alarm settings, a forum thread, a cartoon info
 * screen, or the app market. Actions html, adlink and try read the title and URL from the
 * TitleData, while bbsthread and introduce parse the extra string as an integer id. An unknown
 * action does nothing, and any exception is printed instead of thrown.
 */
package com.zaltano.princessmakeup.classes.cartoon.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.TitleData;
import com.zaltano.princessmakeup.classes.HtmlActivity;
import com.zaltano.princessmakeup.classes.alarm.AlarmSettingActivity;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.classes.cartoon.CartoonInfoActivity;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.MarketOpener;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ItemClickListener implements View.OnClickListener {
	private final Activity activity;
	/**
	 * Plain string payload from the banner model; it is only read as an integer id.
	 */
	private final String extra;
	private final String action;
	private final TitleData data;

	ItemClickListener(UCartoonBannerItem item, String action, TitleData data, Activity activity, String extra) {
		this.action 	= action;
		this.data 	= data;
		this.activity = activity;
		this.extra 	= extra;
	}

	public final void onClick(View v) {
		try {
			// action is read first, so a null action raises an exception that the catch below
			// prints.
			if (action.equals("html")) {
				AppContext.getInstance();
				Intent intent = new Intent(AppContext.getCurrentActivity(), HtmlActivity.class);
				intent.putExtra("title", data.title);
				intent.putExtra("html_url", data.data);
				activity.startActivity(intent);
				return;
			} else if (action.equals("adlink")) {
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.data));
				activity.startActivity(intent);
				return;
			} else if (action.equals("try")) {
				Cosmeapp.getInstance();
				// When login is needed this branch opens nothing, and control falls through to the
				// final return.
				if (!Cosmeapp.needsLogin()) {
					AppContext.getInstance();
					Intent intent = new Intent(AppContext.getCurrentActivity(), HtmlActivity.class);
					intent.putExtra("title", data.title);
					intent.putExtra("html_url", data.data);	
					activity.startActivity(intent);
					return;
				}
			} else if (action.equals("remind")) {
				AppContext.getInstance();
				Intent intent = new Intent(AppContext.getCurrentActivity(), AlarmSettingActivity.class);
				activity.startActivity(intent);
				return;
			} else if (action.equals("bbsthread")) {
				AppContext.getInstance();
				Intent intent = new Intent(AppContext.getCurrentActivity(), BBSThreadDetailActivity.class);
				intent.putExtra("tid", ValueUtils.toInt(extra));
				activity.startActivity(intent);
				return;
			} else if (action.equals("evaluate")) {
				// openMarket reports whether a market app took the request. If not, a short toast
				// says the phone has no app market.
				if (MarketOpener.openMarket(activity))
					return;
				ToastUtils.show("您的手机上没有应用市场！", Toast.LENGTH_SHORT);
				return;
			} else if (action.equals("introduce")) {
				Intent intent = new Intent(activity, CartoonInfoActivity.class);
				intent.putExtra("data",ValueUtils.toInt(extra));
				activity.startActivity(intent);
				return;
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
