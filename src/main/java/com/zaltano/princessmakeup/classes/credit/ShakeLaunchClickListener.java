/*
 * Opens ShakeActivity when the shake button on the check-in screen is tapped. The intent is built
 * from the activity's currentActivity and started from AttendActivity itself.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.content.Intent;
import android.view.View;

/**
 * 摇一摇点击监听器，跳转至摇一摇界面
 */
final class ShakeLaunchClickListener implements View.OnClickListener {
  final AttendActivity attendActivity;

  ShakeLaunchClickListener(AttendActivity attendActivity) {
    this.attendActivity = attendActivity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(attendActivity.currentActivity, ShakeActivity.class);
    attendActivity.startActivity(intent);
  }
}
