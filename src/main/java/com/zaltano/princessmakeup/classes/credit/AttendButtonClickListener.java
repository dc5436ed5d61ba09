/*
 * Handles taps on the check-in button. When the activity's attendStatus is "1" it only shows a
 * toast. Otherwise it calls CheckInSubmitter.checkIn with an AttendResponseCallback that holds
 * this listener, and the callback reaches the activity through it.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.checkin.CheckInSubmitter;

/**
 * 签到按钮点击监听器，如果是已签到状态则弹出提示信息，未签到则发起签到请求
 */
final class AttendButtonClickListener implements View.OnClickListener {
  final AttendActivity attendActivity;

  AttendButtonClickListener(AttendActivity attendActivity) {
    this.attendActivity = attendActivity;
  }

  @Override
  public final void onClick(View view) {
    if (attendActivity.attendStatus.equals("1")) {
      ToastUtils.show("不要贪心，明天再来吧", Toast.LENGTH_SHORT);
    } else {
      CheckInSubmitter.checkIn(new AttendResponseCallback(this));
    }
  }
}
