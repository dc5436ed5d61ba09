/*
 * Wraps the IndexDB preference file with typed getters and setters, and each setter commits its
 * own edit before returning. Values written through putObject are stored as strings and can be
 * read back with getString or, when they hold JSON array text, with getJsonArray.
 */
package com.zaltano.princessmakeup.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.storage.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;

public final class IndexPrefs extends PreferenceStore {
    public static IndexPrefs instance;

    private IndexPrefs() {
    }

    public static IndexPrefs getInstance() {
        if (instance == null) {
            instance = new IndexPrefs();
        }
        return instance;
    }

    @Override
    public final SharedPreferences getPrefs() {
        return Cosmeapp.getInstance().getSharedPreferences("IndexDB", Context.MODE_PRIVATE);
    }

    public final void putObject(String key, Object object) {
        // A null object writes nothing, so any earlier value under the key is kept.
        if (object != null) {
            Editor editor = getPrefs().edit();
            editor.putString(key, ValueUtils.toStr(object));
            editor.commit();
        }
    }

    public final void putBoolean(String key, boolean b) {
        Editor editor = getPrefs().edit();
        editor.putBoolean(key, b);
        editor.commit();
    }

    /**
     * Defaults to true, so a flag never written reads as set; getBoolean reads the same key with a
     * false default.
     */
    public final boolean getBooleanTrue(String key) {
        return getPrefs().getBoolean(key, true);
    }

    @Override
    public final void clear() {
        Editor editor = getPrefs().edit();
        editor.clear();
        editor.commit();
    }

    public final boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public final JSONArray getJsonArray(String key) {
        String value = getPrefs().getString(key, "");
        JSONArray array = null;
        try {
            // A missing key yields the empty string, which org.json rejects, so the result is null
            // both then and for malformed text; callers must check for null.
            array = new JSONArray(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    public final String getString(String key) {
        return getPrefs().getString(key, "");
    }
}
