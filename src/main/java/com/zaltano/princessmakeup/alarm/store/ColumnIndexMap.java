/*
 * Fixes the cursor position of each alarm column by name. The numbers follow the column order in
 * AlarmDao.CREATE_TABLE_SQL, so adding or reordering a column there needs the same change here.
 */
package com.zaltano.princessmakeup.alarm.store;

import java.util.HashMap;

/**
 * 列名到索引的映射
 */
@SuppressWarnings("serial")
final class ColumnIndexMap extends HashMap {

    ColumnIndexMap() {
        put("alarm_id", 0);
        put("type", 1);
        put("title", 2);
        put("desc", 3);
        put("enabled", 4);
        put("times", 5);
        put("times_status", 6);
        put("daysofweek", 7);
        put("message", 8);
        put("alarm_time", 9);
        put("update_time", 10);
        put("added_time", 11);
    }

}
