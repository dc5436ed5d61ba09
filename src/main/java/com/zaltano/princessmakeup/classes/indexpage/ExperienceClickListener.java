/*
 * Click handler for the home header's experience tip: it starts SkillAndExpActivity with a fixed
 * "title" extra, using the owning fragment as both context source and starter.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.topic.SkillAndExpActivity;

final class ExperienceClickListener implements View.OnClickListener {

	HomeFragment owner;

	ExperienceClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.owner.getActivity(),SkillAndExpActivity.class);
		intent.putExtra("title", "护肤经验");
		this.owner.startActivity(intent);
	}
}
