/*
 * Click handler for the BBS home menu that maps each menu view id to a screen and starts it from
 * AppContext's current activity, or collapses the menu through UBBSHomeExtendList.hide(). The
 * three personal-post entries open NoticeManagerActivity and differ only in their "data" extra.
 * The category entries open SkillAndExpListActivity with a display name and an id. An id with no
 * matching case does nothing.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.BBSAllGroupsActiivty;
import com.zaltano.princessmakeup.classes.bbs.BBSDarenListActivity;
import com.zaltano.princessmakeup.classes.topic.SkillAndExpListActivity;
import com.zaltano.princessmakeup.classes.user.NoticeManagerActivity;

final class HomeMenuClickListener implements View.OnClickListener {

	final UBBSHomeExtendList homeList;

	HomeMenuClickListener(UBBSHomeExtendList list) {
		this.homeList = list;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent();
		// Launches start from AppContext's current activity, not from v, so every case except hide
		// needs a current activity to be set. Whichever case runs fills this one shared Intent.
		Activity activity = AppContext.getInstance().getCurrentActivity();
		switch (v.getId()) {
		case R.id.mtv_bbs_daren:// 达人列表
			intent.setClass(activity,
					BBSDarenListActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_mythread:// 我的帖子
			intent.setClass(activity,
					NoticeManagerActivity.class);
			// from_bbs and group_name are set the same way in all three personal cases, so only
			// the data value tells these cases apart.
			intent.putExtra("from_bbs", true);
			intent.putExtra("group_name", "我的帖子");
			intent.putExtra("data", "mybbsthread");
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_myreplay:// 我的回复
			intent.setClass(activity,
					NoticeManagerActivity.class);
			intent.putExtra("from_bbs", true);
			intent.putExtra("group_name", "我的帖子");
			intent.putExtra("data", "mybbsreplie");
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_myzan:// 我的赞
			intent.setClass(activity,
					NoticeManagerActivity.class);
			intent.putExtra("from_bbs", true);
			intent.putExtra("group_name", "我的帖子");
			intent.putExtra("data", "mybbsfav");
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_xinshouketang:// 新手课堂
			intent.setClass(activity,
					SkillAndExpListActivity.class);
			intent.putExtra("union_name", "新手课堂");
			// union_id is put as a String, not an int, so the receiver has to read it as a string
			// extra.
			intent.putExtra("union_id", "52");
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_daren_shicao:// 达人种草
			intent.setClass(activity,
					SkillAndExpListActivity.class);
			intent.putExtra("union_name", "达人种草");
			intent.putExtra("union_id", "53");
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_all_group:// 全部小组
			// This case builds its own explicit Intent instead of using the shared one, because it
			// passes no extras.
			activity.startActivity(new Intent(activity,
					BBSAllGroupsActiivty.class));
			break;
		case R.id.mtv_bbs_huzhhuaxinde:// 护肤心得
			intent.setClass(activity,
					SkillAndExpListActivity.class);
			intent.putExtra("union_name", "护肤心得");
			// This entry and the next one pass their category under the "id" key instead of
			// "union_id".
			intent.putExtra("id", "1");
			activity.startActivity(intent);
			break;
		case R.id.mtv_bbs_caizhuangmiji:// 彩妆秘笈
			intent.setClass(activity,
					SkillAndExpListActivity.class);
			intent.putExtra("union_name", "彩妆秘笈");
			intent.putExtra("id", "2");
			activity.startActivity(intent);
			break;
		case R.id.mtv_hide_home_menu:
			// Collapses the menu instead of navigating, so no activity is started.
			homeList.hide();
			break;
		default:
			break;
		}

	}
}
