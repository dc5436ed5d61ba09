package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.HtmlActivity;

/**
 * Opens the ad's HTML page in HtmlActivity with its title.
 */
final class AdDialogClickListener implements View.OnClickListener {

	private final String url, title;
	HomeFragment owner;

	/**
	 * Argument order is title then url, unlike the field declaration.
	 */
	AdDialogClickListener(HomeFragment owner, String title, String url) {
		this.owner = owner;
		this.title = title;
		this.url = url;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.owner.getActivity(), HtmlActivity.class);
		localIntent.putExtra("title", this.title);
		localIntent.putExtra("html_url", this.url);
		this.owner.startActivity(localIntent);
	}

}
