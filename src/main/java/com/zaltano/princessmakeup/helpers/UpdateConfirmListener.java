package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

/**
 * Opens the app's page in the market to install the update, or says that no market is there.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final Activity activity;

    UpdateConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A false result from openMarket is the only case that shows a toast; the pressed button
        // is not checked.
        if (!MarketOpener.openMarket(activity)) {
            ToastUtils.show("您的手机上没有应用市场！", Toast.LENGTH_SHORT);
        }
    }
}
