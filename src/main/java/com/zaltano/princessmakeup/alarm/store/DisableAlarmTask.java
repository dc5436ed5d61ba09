/*
 * Runs on the database handler to mark an alarm type disabled. It sets enabled to 0 and stamps
 * update_time with the current time on every row of that type.
 */
package com.zaltano.princessmakeup.alarm.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.zaltano.princessmakeup.alarm.store.db.AlarmDbHelper;

final class DisableAlarmTask implements Runnable {

    final AlarmDao dao;
    private final String type;

    DisableAlarmTask(AlarmDao dao, String type) {
        this.dao = dao;
        this.type = type;
    }

    @Override
    public final void run() {
        if (AlarmDao.dbHelper == null) {
            AlarmDao.dbHelper = AlarmDbHelper.getInstance();
        }
        // Writes go through the writable database; the reads elsewhere use the readable one.
        SQLiteDatabase alarmDB = AlarmDao.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("enabled", Integer.valueOf(0));
        // 更新闹钟修改时间
        values.put("update_time", Long.valueOf(System.currentTimeMillis()));
        // Updates zero rows when the type is not stored; nothing is inserted, and the alarm is not
        // rescheduled here.
        alarmDB.update("alarm", values, "type=?", new String[]{type});
    }

}
