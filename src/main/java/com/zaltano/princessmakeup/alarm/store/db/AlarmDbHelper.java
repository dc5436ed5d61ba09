/*
 * Opens the alarm database through SQLiteOpenHelper as a process-wide singleton. It also owns the
 * worker thread whose handler runs every posted alarm task. That thread is started once, when the
 * class is first loaded, before any task can be posted. The table schema comes from
 * AlarmDao.CREATE_TABLE_SQL.
 */
package com.zaltano.princessmakeup.alarm.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.thread.WorkerThread;

/**
 * 提醒辅助储存器 捷径闹钟表<br>
 * 数据库版本升级 请更改{@link #DB_VERSION}
 */
public final class AlarmDbHelper extends SQLiteOpenHelper {
    // define configurable info
    private static int DB_VERSION = 3;
    /**
     * Names the database file, and also the table that is dropped on upgrade.
     */
    private static String DB_NAME = "alarm";

    private static AlarmDbHelper instance;
    /**
     * <p>数据库实际处理线程，负责数据库主要操作</p>
     */
    private static WorkerThread handlerThread;
    static {
        handlerThread = null;
        handlerThread = new WorkerThread();
        // Started in the static initializer, so getHandler already has a started thread on its
        // first call.
        handlerThread.start(); // 一个用来执行数据库操作的线程
    }

    private AlarmDbHelper(Context c, String dbName, int dbVersion) {
        super(c, dbName, null, dbVersion);
    }

    public static synchronized AlarmDbHelper getInstance() {
        if (instance == null) {
            // The application context from Cosmeapp must be set before the first call.
            instance = new AlarmDbHelper(Cosmeapp.getContext(), DB_NAME,
                    DB_VERSION);
        }
        return instance;
    }

    public static Handler getHandler() {
        return handlerThread.getHandler();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(AlarmDao.CREATE_TABLE_SQL);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with every stored alarm, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + DB_NAME);
        onCreate(db);
    }

}
