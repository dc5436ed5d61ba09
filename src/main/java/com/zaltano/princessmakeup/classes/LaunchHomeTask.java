/*
 * Runs once after the splash delay to open the home screen and pass on which tab to show. It also
 * warns when external storage can't be written, then closes the start screen.
 */
package com.zaltano.princessmakeup.classes;

import android.content.Intent;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.helpers.StorageChecker;

final class LaunchHomeTask implements Runnable {
    final StartActivity activity;

    LaunchHomeTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent it = new Intent(activity.getApplication(), FragmentHomeActivity.class);
        // CLEAR_TOP closes the activities above a home screen already in the task, instead of
        // stacking a second one.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (activity.getIntent().hasExtra("data")) {
            it.putExtra("data", activity.getIntent().getStringExtra("data"));
        }else{
            // Without a data extra, the home screen is told to open tab_home.
            it.putExtra("data", "tab_home");
        }
        activity.startActivity(it);
        activity.overridePendingTransition(2130968589, 2130968590);
        
        // 检测存储状态
        if (!StorageChecker.canWriteExternalStorage()) {
            ToastUtils.makeText(activity, 2131099851, Toast.LENGTH_LONG).show();
        }

        // Finishing removes the start screen from the back stack, so Back from home does not
        // return to the splash.
        activity.finish();
    }
}
