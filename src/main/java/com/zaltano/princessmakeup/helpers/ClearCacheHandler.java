/*
 * Handles the message sent when clearing finishes. Only while AboutAppActivity is in front does it
 * show a toast and schedule ClearDoneTask on the same handler one second later; a null current
 * activity is printed and ignored.
 */
package com.zaltano.princessmakeup.helpers;

import android.os.Handler;
import android.os.Message;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.assist.AboutAppActivity;

final class ClearCacheHandler extends Handler {
    @Override
    public final void handleMessage(Message msg){
        try{
            AppContext.getInstance();
            if (AppContext.getCurrentActivity().getClass() == AboutAppActivity.class){
                AppDialogs.showAnimatedToast("清除完成", -1);
                CacheCleaner.clearHandler.postDelayed(CacheCleaner.clearDoneTask, 1000);
            }
        }catch (NullPointerException npe){
            npe.printStackTrace();
        }
    }
}
