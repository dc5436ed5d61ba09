/*
 * Opens the in-app HTML page behind the home screen's image ad dialog: HomeFragment builds it with
 * the ad's title and data URL, and a click starts HtmlActivity carrying both as extras.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.HtmlActivity;

final class AdDialogClickListener implements View.OnClickListener {

	private final String url, title;
	HomeFragment owner;

	AdDialogClickListener(HomeFragment owner, String title, String url) {
		this.owner = owner;
		this.title = title;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.owner.getActivity(), HtmlActivity.class);
		intent.putExtra("title", this.title);
		intent.putExtra("html_url", this.url);
		this.owner.startActivity(intent);
	}

}
