/*
 * Base for the app's preference stores: each subclass picks its file in getPrefs, and clear
 * empties that file with a blocking commit.
 */
package com.zaltano.princessmakeup.storage;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public abstract class PreferenceStore {
    public abstract SharedPreferences getPrefs();

    public void clear() {
        Editor editor = getPrefs().edit();
        editor.clear();
        editor.commit();
    }
}
