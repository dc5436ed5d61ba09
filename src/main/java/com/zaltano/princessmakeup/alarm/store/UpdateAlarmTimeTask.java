/*
 * Stores the trigger time for an alarm type on the database handler. It updates alarm_time on the
 * rows of that type, or inserts a new row when none exists.
 */
package com.zaltano.princessmakeup.alarm.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zaltano.princessmakeup.alarm.store.db.AlarmDbHelper;

final class UpdateAlarmTimeTask implements Runnable {

    final AlarmDao dao;
    private final long time;
    private final String type;

    UpdateAlarmTimeTask(AlarmDao dao, long time, String type) {
        this.dao = dao;
        this.time = time;
        this.type = type;
    }

    @Override
    public final void run() {
        if (AlarmDao.dbHelper == null) {
            AlarmDao.dbHelper = AlarmDbHelper.getInstance();
        }
        SQLiteDatabase alarmDB = AlarmDao.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("alarm_time", Long.valueOf(time));
        // Only alarm_time is written, so the other columns of an existing row stay as they were.
        int result = alarmDB.update("alarm", values, "type=?", new String[]{type});

        if (result <= 0) {
            // No row exists for this type yet, so insert one carrying the type as well.
            values.put("type", type);
            // The new row holds just type and alarm_time; SQLite fills alarm_id because it is the
            // INTEGER PRIMARY KEY.
            alarmDB.insert("alarm", null, values);
        }
    }

}
