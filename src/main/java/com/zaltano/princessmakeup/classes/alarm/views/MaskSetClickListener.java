/*
 * Click listener for UAlarmSetHeaderMaskSet that opens MaskCalculatorActivity.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.alarm.MaskCalculatorActivity;

final class MaskSetClickListener implements View.OnClickListener {
    final UAlarmSetHeaderMaskSet owner;

    MaskSetClickListener(UAlarmSetHeaderMaskSet uAlarmSetHeaderMaskSet) {
        this.owner = uAlarmSetHeaderMaskSet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AppContext.getInstance();
        // The activity that AppContext reports as current, not the view's context, starts the new
        // screen, so a current activity must be registered when the click happens.
        Activity lastActivity = AppContext.getCurrentActivity();
        Intent intent = new Intent(lastActivity, MaskCalculatorActivity.class);
        lastActivity.startActivity(intent);
    }
}
