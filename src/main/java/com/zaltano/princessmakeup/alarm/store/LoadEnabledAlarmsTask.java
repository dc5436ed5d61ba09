/*
 * Reads every enabled alarm row on the database handler and builds an AlarmScheduler entity from
 * each. The resulting list reaches the caller's callback through AppContext's handler, carried by
 * NotifyAlarmsTask.
 */
package com.zaltano.princessmakeup.alarm.store;

import android.database.Cursor;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;

import java.util.ArrayList;

final class LoadEnabledAlarmsTask implements Runnable {

    final AlarmDao dao;
    private final AlarmCallback callback;

    LoadEnabledAlarmsTask(AlarmDao dao, AlarmCallback callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The ordering clause rides on the end of the selection text, so rows come newest
        // update_time first. The enabled column is matched against the string argument "1".
        Cursor cursor = AlarmDao.getReadableDb().query(true, "alarm", null, "enabled=? order by update_time desc", new String[]{"1"}, null, null, null, null);
        ArrayList list = new ArrayList();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AlarmScheduler alarm = new AlarmScheduler();
                alarm.loadFromCursor(cursor);

                // Alarms of type alarm_mask_calculator are left out of the result even when
                // enabled.
                if (!alarm.getType().equals("alarm_mask_calculator")) {
                    list.add(alarm);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();

        // With no callback the rows are read and dropped; an empty table still delivers an empty
        // list.
        if (callback != null) {
            AppContext.getHandler().post(new NotifyAlarmsTask(this, callback, list));
        }

    }

}
