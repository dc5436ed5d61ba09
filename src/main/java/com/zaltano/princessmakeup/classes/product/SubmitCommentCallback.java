/*
 * Shows progress in the comment screen's title bar while a comment is sent, then shows a toast
 * with the server message. Only code 1 hides the keyboard, sets the detail screen's isActive flag,
 * finishes the screen and calls onPageEnd; any other code leaves the screen open so the user can
 * try again.
 */
package com.zaltano.princessmakeup.classes.product;

import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.ActivityStats;

final class SubmitCommentCallback extends RequestCallback {

    final PublishCommentActivity activity;

    SubmitCommentCallback(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.titleBar.showLoading(); // 显示等待对话框
    }

    @Override
    public void onResult(String code, String message) {
        ToastUtils.makeText(activity, message, Toast.LENGTH_SHORT).show();

        activity.titleBar.hideLoading();
        if (code.equals("1")) {
            View commentInputView = activity.commentInput;
            ActivityStats.getInputMethodManager().hideSoftInputFromWindow(commentInputView.getWindowToken(), 0); // 隐藏虚拟键盘

            ProductDetailActivity.isActive = true;
            activity.finish();
            ActivityStats.onPageEnd();
        }
    }
}
