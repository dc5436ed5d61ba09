/*
 * When the link text on the check-in screen is tapped, opens BBSThreadDetailActivity for one fixed
 * thread, passing its id as the "tid" extra.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;

/**
 * BBS签到帖子点击监听器，跳转到BBS签到贴
 */
final class AttendBbsClickListener implements View.OnClickListener {
  final AttendActivity attendActivity;

  AttendBbsClickListener(AttendActivity attendActivity) {
    this.attendActivity = attendActivity;
  }

  @Override
  public final void onClick(View view) {
    Intent threadIntent = new Intent(attendActivity, BBSThreadDetailActivity.class);
    // The id is fixed, so every tap opens the same thread.
    threadIntent.putExtra("tid", 13562);
    attendActivity.startActivity(threadIntent);
  }
}
