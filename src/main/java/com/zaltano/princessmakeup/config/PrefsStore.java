package com.zaltano.princessmakeup.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.storage.PreferenceStore;

/**
 * Online configuration values (ad dialog, share image), kept by key. A key nobody has stored
 * reads as "".
 */
public final class PrefsStore extends PreferenceStore {
    public static PrefsStore instance;

    private PrefsStore() {
    }

    /**
     * Created on first use and kept for the life of the process.
     */
    public static PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore();
        }
        return instance;
    }

    @Override
    public final SharedPreferences getPrefs() {
        // A private preferences file of the application, separate from other stores, fetched on
        // every call.
        return Cosmeapp.getInstance().getSharedPreferences("ConfigDB", Context.MODE_PRIVATE);
    }

    public static String getConfig(String key) {
        // A value that is not a string would throw ClassCastException from SharedPreferences.
        return getInstance().getPrefs().getString(key, "");
    }
}
