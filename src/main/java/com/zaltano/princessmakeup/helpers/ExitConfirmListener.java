package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Confirming the exit dialog closes this activity and every activity of the app below it.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before its activity finishes.
        dialog.dismiss();
        // Finishes this activity and those below it in the task that share its affinity.
        activity.finishAffinity();
    }
}
