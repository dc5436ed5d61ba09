/*
 * Runs when the check-in info load finishes and fills AttendActivity from the CheckInResult held
 * in attendService. Each value is read by key, converted with ValueUtils, stored in the activity's
 * fields and then shown. AttendResponseCallback later adds to these stored copies after a
 * successful check-in. With no result nothing changes, and the views keep their layout text.
 */
package com.zaltano.princessmakeup.classes.credit;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.alarm.CheckInResult;

/**
 * 签到信息加载回调：初始化签到相关的ui信息
 *
 */
final class AttendDataCallback extends RequestCallback {
  final AttendActivity attendActivity;
  AttendDataCallback(AttendActivity attendActivity) {
    this.attendActivity = attendActivity;
  }

  @Override
  public final void onFinish() {
    // This reads the same holder the loader in onResume was given, so it only has data once that
    // load has filled it.
    CheckInResult attendData = attendActivity.attendService.getInfo();
    if (attendData != null) {
      // 填充签到信息
      attendActivity.concatCount = ValueUtils.toInt(attendData.getValue("concatcount"));//连续签到
      attendActivity.totalCount=ValueUtils.toInt(attendData.getValue("totalcount"));
      attendActivity.todayCount=ValueUtils.toInt(attendData.getValue("todaycount"));
      attendActivity.credit = ValueUtils.toInt(attendData.getValue("credit"));//积分
      attendActivity.preTodayPoints = ValueUtils.toInt(attendData.getValue("pretoday"));//今日可获取积分
      attendActivity.preTomorrowPoints = ValueUtils.toInt(attendData.getValue("pretomorrow"));//明日可获取积分
      attendActivity.attendStatus = ValueUtils.toStr(attendData.getValue("attenstatus"));
      // 初始化视图
      attendActivity.totalDaysText.setText(attendActivity.totalCount + "天");
      attendActivity.concatDaysText.setText(attendActivity.concatCount + "天");
      attendActivity.creditText.setText(attendActivity.credit+"");
      attendActivity.attendButton.setClickable(true);
      // Status "1" shows the done image and tomorrow's points. Any other string shows the check-in
      // image and today's points; for example, pretoday 5 gives "今日可以领取5积分".
      if (attendActivity.attendStatus.equals("1")) {
        attendActivity.attendButton.setBackgroundResource(R.drawable.ic_done);
        attendActivity.tipText.setText("明天可以领取" + attendActivity.preTomorrowPoints + "积分");
      } else {
        attendActivity.attendButton.setBackgroundResource(R.drawable.ic_checkin_button);
        attendActivity.tipText.setText("今日可以领取" + attendActivity.preTodayPoints + "积分");
      }
    }
  }
}
