/*
 * Click listener placed on UAlarmSetHeaderCustomSet's title view. It forwards the click as
 * onSecondClick to the owner's CustomSetCallback. It reads owner.listener at click time and does
 * nothing while it is null.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.view.View;

final class SecondClickListener implements View.OnClickListener {
    final UAlarmSetHeaderCustomSet owner;

    SecondClickListener(UAlarmSetHeaderCustomSet uAlarmSetHeaderCustomSet) {
        this.owner = uAlarmSetHeaderCustomSet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onSecondClick();
        }
    }
}
