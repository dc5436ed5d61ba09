/*
 * Reads and writes rows of the alarm table, looking rows up by the type column rather than by
 * alarm_id. The plain reads (getAlarm, getAlarmTime, findAlarmId, isAlarmChanged) run at once on
 * the caller's thread against the readable database. Every write, the reschedule and the
 * enabled-list load are wrapped in a Runnable task of this package and posted to AlarmDbHelper's
 * handler, so those calls return before the work is done. The tasks share the static dbHelper and
 * columnIndex with this class.
 */
package com.zaltano.princessmakeup.alarm.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;
import com.zaltano.princessmakeup.alarm.store.db.AlarmDbHelper;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.HashMap;

/**
 * 闹钟表存取对象
 */
public final class AlarmDao {

    /* define table structure */
    public static String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS alarm (" + "alarm_id INTEGER PRIMARY KEY,"
            + "type VARCHAR," + "title VARCHAR," + "desc VARCHAR," + "enabled INTEGER," + "times VARCHAR," + "times_status VARCHAR," + "daysofweek INTEGER," + "message VARCHAR,"
            + "alarm_time BIGINT," + "update_time BIGINT," + "added_time BIGINT)";

    /**
     * Single shared instance, created lazily by getInstance under the class lock.
     */
    private static AlarmDao instance = null;

    /* column names to index map */
    public static HashMap columnIndex = new ColumnIndexMap();

    /**
     * Shared with the write tasks, which fetch it again from AlarmDbHelper if it is null before
     * opening the writable database.
     */
    static AlarmDbHelper dbHelper = AlarmDbHelper.getInstance();

    /**
     * Maps a column name to its position in rows read with all columns. A name missing from
     * ColumnIndexMap yields null, and unboxing that null throws NullPointerException.
     */
    public static int getColumnIndex(String column_name) {
        return ((Integer) columnIndex.get(column_name)).intValue();
    }

    public static synchronized AlarmDao getInstance() {
        if (instance == null) {
            instance = new AlarmDao();
        }
        return instance;
    }

    /**
     * Package-visible so the load and reschedule tasks read through the same helper; fetches the
     * helper again when it is null.
     */
    static SQLiteDatabase getReadableDb() {
        if (dbHelper == null)
            dbHelper = AlarmDbHelper.getInstance();
        return dbHelper.getReadableDatabase();
    }

    /**
     * <p>asynchronous</p>
     *
     * @param alarm 闹钟实体
     */
    public final void saveAlarm(AlarmScheduler alarm) {
        // Same as saving with no callback; the write happens later on the database handler.
        saveAlarm(alarm, null);
    }

    /**
     * 设置成关闭状态
     * <p>
     * 对闹钟表的更新
     *
     * @param type 闹钟类型 异步
     */
    public final synchronized void disableAlarm(String type) {
        // Only enabled and update_time change, and a type with no stored row is not inserted.
        DisableAlarmTask task = new DisableAlarmTask(this, type);
        AlarmDbHelper.getHandler().post(task);
    }

    /**
     * 对闹钟表的更新
     * <p>
     * 不支持删除操作 异步
     */
    public final void saveAlarm(AlarmScheduler alarm, AlarmCallback callback) {
        // Updates the row of this type, or inserts one when none matches, then reschedules the
        // alarm; see UpdateAlarmTask.
        UpdateAlarmTask task = new UpdateAlarmTask(this, alarm, callback);
        AlarmDbHelper.getHandler().post(task);
    }

    /**
     * @param type 闹钟类型
     * @return 闹钟实体
     */
    public final synchronized AlarmScheduler getAlarm(String type) {
        // Queries all columns so the fixed positions in columnIndex line up with the cursor. When
        // several rows share the type, only the first one is used.
        Cursor cursor = getReadableDb().query(true, "alarm", null, "type=? ", new String[]{type}, null, null, null, null);
        AlarmScheduler alarm = new AlarmScheduler();
        Log.d("alarm", "cursor_count:" + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            alarm.loadFromCursor(cursor);
        } else {
            // With no stored row, a defaults entity for the type is returned, and it is not
            // written to the table.
            alarm.loadDefaults(type, false);
        }
        cursor.close();

        return alarm;
    }

    /**
     * 根据闹钟类型 得到闹钟时间
     *
     * @param type 闹钟类型
     * @return 触发闹钟时间
     */
    public final synchronized long getAlarmTime(String type) {
        Cursor cursor = getReadableDb().query(true, "alarm", null, "type=? ", new String[]{type}, null, null, null, null);
        // Stays 0 when no row has this type, so a missing row and a stored 0 give the same result.
        long alarmTime = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            alarmTime = cursor.getLong(((Integer) columnIndex.get("alarm_time")).intValue());
        }
        cursor.close();
        return alarmTime;
    }

    /**
     * 异步
     *
     * @param type 闹钟类型
     */
    public final void updateAlarmTime(String type, long time) {
        // Unlike the other writes, creates a bare row holding only type and alarm_time when the
        // type is not stored yet.
        UpdateAlarmTimeTask task = new UpdateAlarmTimeTask(this, time, type);
        AlarmDbHelper.getHandler().post(task);
    }

    /**
     * An alarm that is not stored yet, or that is not enabled, is treated as changed.
     *
     * @return true if the settings are different from the originally stored
     */
    public final boolean isAlarmChanged(AlarmScheduler alarm) {
        // Example: the stored row and the argument are both enabled, with equal times, times
        // status, days and message, so the result is false. The same values with the stored row
        // disabled give true. Title and description are not compared.
        if (findAlarmId(alarm.getType()) != -1) {
            AlarmScheduler savedAlarm = getAlarm(alarm.getType());
            if (savedAlarm.timesStatusToString().equals(alarm.timesStatusToString())
                    && savedAlarm.timesToString().equals(alarm.timesToString())
                    && savedAlarm.getDaysOfWeek() == alarm.getDaysOfWeek() && savedAlarm.isEnabled()
                    && alarm.isEnabled() && savedAlarm.getMessage().equals(
                            alarm.getMessage())) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * return -1 if not found
     */
    public final synchronized int findAlarmId(String type) {
        Cursor cursor = getReadableDb().query(true, "alarm", null, "type=? ", new String[]{type}, null, null, null, null);
        int cc = cursor.getCount();
        int alarmId = -1;// -1表示不存在
        if (cc > 0) {
            cursor.moveToFirst();
            // When duplicates exist, the id comes from the first row returned.
            alarmId = cursor.getInt(((Integer) columnIndex.get("alarm_id")).intValue());
        }
        cursor.close();
        return alarmId;
    }

    /**
     * 异步
     * <p>
     * 重新设置所有已启用的闹钟
     */
    public final synchronized void rescheduleAll() {
        // Returns at once; each enabled row is rescheduled later on the database thread.
        RescheduleAlarmsTask task = new RescheduleAlarmsTask(this);
        AlarmDbHelper.getHandler().post(task);
    }

    /**
     * 异步
     *
     * @param callback 在主线程接收可用的闹钟列表（enabled = true）
     */
    public final synchronized void loadEnabledAlarms(AlarmCallback callback) {
        LoadEnabledAlarmsTask task = new LoadEnabledAlarmsTask(this, callback);
        AlarmDbHelper.getHandler().post(task);
    }

}
