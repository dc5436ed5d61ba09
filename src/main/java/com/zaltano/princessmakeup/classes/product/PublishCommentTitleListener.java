/*
 * Routes the comment screen's title bar buttons: the left one goes back and calls onPageEnd, and
 * the right one calls submit with a null argument.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.callback.DialogButtonListener;
import com.zaltano.princessmakeup.helpers.ActivityStats;

final class PublishCommentTitleListener implements DialogButtonListener{

    final PublishCommentActivity activity;

    PublishCommentTitleListener(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftBtnClicked() {
        // Goes back and then hides the soft keyboard.
        activity.back();
        // onPageEnd runs after back() returns; SubmitCommentCallback makes the same call after a
        // successful submit.
        ActivityStats.onPageEnd();
    }

    @Override
    public void rightBtnClicked() {
        activity.submit(null);
    }
}
