/*
 * Handles taps on HomeFragment's product-guide list, mapping each card to a
 * SkillAndExpListActivity launch whose "union_name" matches that card's guide title.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.classes.topic.SkillAndExpListActivity;

final class CategoryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	HomeFragment owner;

	CategoryItemClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Header rows shift the adapter position, so they are subtracted: with one header, tapping
		// the first card gives i = 1 and position 0, while tapping the header gives -1.
		int position = i - this.owner.productList.getHeaderViewsCount();
		// The bound is the six-entry icon array, not the four guide cards; positions 4 and 5, and
		// the negative header position, reach the switch but match no case, so nothing starts.
		if (position < HomeFragment.categoryIcons.length) {
			Intent intent = new Intent();
			switch (position) {
			// Cards 0 and 3 pass "union_id" while cards 1 and 2 pass "id", each with its own
			// value.
			case 0:
				Intent newIntent = new Intent(this.owner.getActivity(), SkillAndExpListActivity.class);
				newIntent.putExtra("union_name", "新手课堂");
				newIntent.putExtra("union_id", "52");
				this.owner.startActivity(newIntent);
				break;
			case 1:
				intent.setClass(this.owner.getActivity(), SkillAndExpListActivity.class);
				intent.putExtra("union_name", "护肤心得");
				intent.putExtra("id", "1");
				this.owner.startActivity(intent);
				break;
			case 2:
				intent.setClass(this.owner.getActivity(), SkillAndExpListActivity.class);
				intent.putExtra("union_name", "彩妆秘籍");
				intent.putExtra("id", "2");
				this.owner.startActivity(intent);
				break;
			case 3:
				newIntent = new Intent(this.owner.getActivity(), SkillAndExpListActivity.class);
				newIntent.putExtra("union_name", "达人种草");
				newIntent.putExtra("union_id", "53");
				this.owner.startActivity(newIntent);
			}
		}
	}
}
