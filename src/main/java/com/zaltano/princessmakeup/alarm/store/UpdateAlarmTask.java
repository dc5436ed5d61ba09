/*
 * Saves one AlarmScheduler as the row for its type on the database handler, then reschedules it
 * and reports completion. The write is an update-or-insert keyed by type: an update is tried
 * first, and an insert follows only when no row matched.
 */
package com.zaltano.princessmakeup.alarm.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;
import com.zaltano.princessmakeup.alarm.store.db.AlarmDbHelper;
import com.tencent.mm.sdk.platformtools.Log;

final class UpdateAlarmTask implements Runnable {

    final AlarmDao dao;
    private final AlarmScheduler alarm;
    private final AlarmCallback callback;

    UpdateAlarmTask(AlarmDao dao, AlarmScheduler alarm, AlarmCallback callback) {
        this.dao = dao;
        this.alarm = alarm;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (AlarmDao.dbHelper == null) {
            AlarmDao.dbHelper = AlarmDbHelper.getInstance();
        }
        SQLiteDatabase alarmDB = AlarmDao.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("type", alarm.getType());
        values.put("title", alarm.getTitle());
        values.put("desc", alarm.getDesc());
        // Stored as 1 or 0, matching the enabled filter with argument "1" used by the load and
        // reschedule tasks.
        values.put("enabled", Integer.valueOf(alarm.isEnabled() ? 1 : 0));
        values.put("times", alarm.timesToString());
        values.put("times_status", alarm.timesStatusToString());
        values.put("daysofweek", Integer.valueOf(alarm.getDaysOfWeek()));
        values.put("message", alarm.getMessage());
        values.put("update_time", Long.valueOf(System.currentTimeMillis()));
        // alarm_time is not among the values, so an update keeps the time stored by
        // UpdateAlarmTimeTask.
        int result = alarmDB.update("alarm", values, "type=?", new String[]{alarm.getType()});
        Log.d("alarm", "timesEnabled: " + alarm.timesStatusToString());

        if (result <= 0) {
            // added_time is set only on insert, so it keeps the first save time across later
            // updates.
            values.put("added_time", Long.valueOf(System.currentTimeMillis()));
            alarmDB.insert("alarm", null, values);
        }

        // Runs after the write, on the database thread, whether the row was updated or inserted.
        alarm.reschedule();

        if (callback != null) {
            // Called directly on the database thread with null, not through the main handler.
            callback.onResult(null);
        }
    }

}
