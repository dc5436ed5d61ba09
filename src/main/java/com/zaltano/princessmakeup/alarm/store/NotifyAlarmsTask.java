/*
 * Carries a finished alarm list from LoadEnabledAlarmsTask to the thread of the handler it is
 * posted on, and calls the callback there.
 */
package com.zaltano.princessmakeup.alarm.store;

import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;

import java.util.ArrayList;

final class NotifyAlarmsTask implements Runnable {

    final LoadEnabledAlarmsTask task;
    private final AlarmCallback callback;
    private final ArrayList alarms;

    NotifyAlarmsTask(LoadEnabledAlarmsTask task, AlarmCallback callback, ArrayList alarms) {
        this.task = task;
        this.callback = callback;
        this.alarms = alarms;
    }

    @Override
    public final void run() {
        // The callback is never null here, because LoadEnabledAlarmsTask posts this task only when
        // it has one.
        callback.onResult(alarms);
    }
}
