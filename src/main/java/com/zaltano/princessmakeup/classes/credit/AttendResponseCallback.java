/*
 * Handles the reply to a check-in submitted from AttendButtonClickListener and reaches the
 * activity through that listener's field. The reply's status decides whether the screen is
 * updated, and its message is shown as a toast.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.callback.RequestCallback;

/**
 * 签到请求回调方法，根据服务器的返回信息，更新客户端视图<br/>
 * 如果服务器返回1则表示签到成功，在用户界面更新ui：背景图片，签到信息
 */
final class AttendResponseCallback extends RequestCallback {
  final AttendButtonClickListener clickListener;

  AttendResponseCallback(AttendButtonClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public final void onResult(String attendStatus, String callbackMessage) {
    Cosmeapp.getInstance();
    // While Cosmeapp.needsLogin() is true, nothing is shown at all, not even the message.
    if (!Cosmeapp.needsLogin()) {
      // Only a change from "0" to "1" updates the screen. Counts are shown as the stored value
      // plus one instead of being reloaded: concatCount 4 displays "5天", and credit 20 with
      // preTodayPoints 5 displays "25".
      if (clickListener.attendActivity.attendStatus.equals("0") && attendStatus.equals("1")) {
        clickListener.attendActivity.concatDaysText.setText(clickListener.attendActivity.concatCount + 1 + "天");
        clickListener.attendActivity.totalDaysText.setText(clickListener.attendActivity.totalCount + 1 + "天");
        clickListener.attendActivity.creditText.setText(clickListener.attendActivity.credit + clickListener.attendActivity.preTodayPoints + "");
        clickListener.attendActivity.tipText.setText("明天可以领取" + clickListener.attendActivity.preTomorrowPoints + "积分");
        clickListener.attendActivity.attendButton.setBackgroundResource(R.drawable.ic_done);
        // Once the status is set here, a later tap only shows the already-done toast instead of
        // submitting again.
        clickListener.attendActivity.attendStatus = "1";
      }

      ToastUtils.show(callbackMessage, Toast.LENGTH_SHORT);
    }
  }
}
