/*
 * Records and checks timestamps in the FriendlyDB preference file: recordTime saves the current
 * clock under a key, and isOlderThan later compares the clock against that value to decide whether
 * an interval has passed.
 */
package com.zaltano.princessmakeup.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.storage.PreferenceStore;

public final class FriendlyPrefs extends PreferenceStore {
    public static FriendlyPrefs instance;

    private FriendlyPrefs() {
    }

    private long getTimestamp(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public static FriendlyPrefs getInstance() {
        if (instance == null) {
            instance = new FriendlyPrefs();
        }
        return instance;
    }

    @Override
    public final SharedPreferences getPrefs() {
        return Cosmeapp.getInstance().getSharedPreferences("FriendlyDB", Context.MODE_PRIVATE);
    }

    public final void recordTime(String key) {
        Editor editor = getPrefs().edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.commit();
    }

    public final boolean isOlderThan(String key, long timeMillis) {
        long oneHour = getPrefs().getLong(key, 0L);
        // A key never recorded reads as 0, so the difference is the whole current time; e.g.
        // recorded 1,000,000, now 4,600,000 and interval 3,600,000 give 3,600,000, which is not
        // greater, so false.
        return System.currentTimeMillis() - oneHour > timeMillis;
    }
}
