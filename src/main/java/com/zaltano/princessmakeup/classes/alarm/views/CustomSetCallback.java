/*
 * Receives the two clicks that UAlarmSetHeaderCustomSet forwards from its value and title text
 * views.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

public interface CustomSetCallback {
    void onFirstClick();

    void onSecondClick();
}
