/*
 * Click handler for the home header's skill tip: it starts SkillAndExpActivity with a fixed
 * "title" extra, using the owning fragment to launch it.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.topic.SkillAndExpActivity;

final class SkillTipClickListener implements View.OnClickListener {

	HomeFragment owner;

	SkillTipClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.owner.getActivity(),
				SkillAndExpActivity.class);
		intent.putExtra("title", "化妆技巧");
		this.owner.startActivity(intent);
	}
}
