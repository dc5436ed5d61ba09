/*
 * Walks every enabled alarm row on the database handler, newest update_time first. For each row it
 * loads a fresh AlarmScheduler and calls reschedule on it.
 */
package com.zaltano.princessmakeup.alarm.store;

import android.database.Cursor;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;

final class RescheduleAlarmsTask implements Runnable {

    final AlarmDao dao;

    RescheduleAlarmsTask(AlarmDao dao) {
        this.dao = dao;
    }

    @Override
    public final void run() {
        Cursor cursor = AlarmDao.getReadableDb().query(true, "alarm", null, "enabled=? order by update_time desc", new String[]{"1"}, null, null, null, null);

        // An empty result skips the loop; moveToFirst is called only when at least one row exists.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AlarmScheduler alarm = new AlarmScheduler();
                alarm.loadFromCursor(cursor);
                alarm.reschedule();
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

}
