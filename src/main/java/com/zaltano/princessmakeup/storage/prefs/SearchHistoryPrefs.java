/*
 * Keeps search keywords in numbered slots of a preference file named from the prefix field, with a
 * SIZE entry counting the slots and each keyword's time stored under the keyword itself. add
 * either appends a new keyword or only refreshes a known one's time, remove closes the gap by
 * shifting later slots down, and getHistory rebuilds the in-memory lists from the slots. add and
 * remove test membership by looking up the keyword as a key, so they depend on its time entry.
 */
package com.zaltano.princessmakeup.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keywords are stored under "KEY_WORDS" + index, and each keyword's last use time under the keyword itself.
 */
public final class SearchHistoryPrefs extends PreferenceStore {
    private static SearchHistoryPrefs prefs;
    /**
     * Rebuilt on each getHistory call; the TreeMap orders keywords by ascending time, oldest
     * first, and two keywords with the same time keep only the one read last.
     */
    public Map<Long, String> historyByTime = new TreeMap();

    public List<String> history = new ArrayList();

    /**
     * Changing this before a call switches the file getPrefs opens; the default gives
     * BBS_SearchHistoryDb.
     */
    public String prefix = "BBS_";

    private SearchHistoryPrefs() {
    }

    private String getKeyWord(int index) {
        return getPrefs().getString("KEY_WORDS" + index, "");
    }

    private void putKeyWord(int index, String keyword) {
        Editor editor = getPrefs().edit();
        editor.putString("KEY_WORDS" + index, keyword);
        editor.commit();
    }

    private void putTime(String keyword, long timestamp) {
        Editor editor = getPrefs().edit();
        editor.putLong(keyword, timestamp);
        editor.commit();
    }

    private void putSize(int size) {
        Editor editor = getPrefs().edit();
        editor.putInt("SIZE", size);
        editor.commit();
    }

    private long getTime(String keyWord) {
        return getPrefs().getLong(keyWord, 0L);
    }

    public static SearchHistoryPrefs getInstance() {
        if (prefs == null) {
            prefs = new SearchHistoryPrefs();
        }
        return prefs;
    }

    private void removeKey(String key) {
        Editor editor = getPrefs().edit();
        editor.remove(key);
        editor.commit();
    }

    private boolean containsKey(String key) {
        return getPrefs().contains(key);
    }

    private int getSize() {
        return getPrefs().getInt("SIZE", 0);
    }


    @Override
    public final SharedPreferences getPrefs() {
        return Cosmeapp.getInstance().getSharedPreferences(this.prefix + "SearchHistoryDb", Context.MODE_PRIVATE);
    }

    public final void remove(String keyWord) {
        Editor editor = getPrefs().edit();
        if (containsKey(keyWord)) {
            int size = getSize();
            int removeKeyIndex = 0;
            for (int i = 0; i < size; i++) {
                if (getKeyWord(i).equals(keyWord)) {
                    removeKeyIndex = i;
                    removeKey("KEY_WORDS" + i);
                    break;
                }
            }
            // Shifting each later slot down by one keeps slots 0 to SIZE-1 contiguous; e.g. with
            // slots a, b, c and b removed, c moves to slot 1 and slot 2 is then removed.
            for (int i = removeKeyIndex + 1; i < size; i++) {
                putKeyWord(i - 1, getKeyWord(i));
            }
            removeKey("KEY_WORDS" + (size - 1));
            long time = getTime(keyWord);
            removeKey(keyWord);
            putSize(size - 1);
            this.historyByTime.remove(Long.valueOf(time));
        }
        editor.commit();
    }

    public final void add(String keyWord) {
        long currentTime = System.currentTimeMillis();
        if (containsKey(keyWord)) {
            putTime(keyWord, currentTime);
        } else {
            // The new keyword takes slot SIZE, then SIZE is raised by one, so with 3 entries it
            // lands in slot 3 and SIZE becomes 4.
            putKeyWord(getSize(), keyWord);
            putTime(keyWord, currentTime);
            putSize(getSize() + 1);
        }
    }

    public final List<String> getHistory() {
        int size = getSize();
        this.historyByTime.clear();
        for (int i = 0; i < size; i++) {
            String kw = getKeyWord(i);
            long time = getTime(kw);
            // A slot whose keyword has no stored time reads 0 and is left out of the result.
            if (time != 0L) {
                this.historyByTime.put(Long.valueOf(time), kw);
            }
        }
        this.history.clear();
        for (Map.Entry kvp : this.historyByTime.entrySet()) {
            String v = (String) kvp.getValue();
            this.history.add(v);
        }
        // The same list object is returned on every call and is cleared on the next one, so
        // callers holding it see it change.
        return this.history;
    }

    public final void clearAll() {
        int size = getSize();
        for (int i = 0; i < size; i++) {
            String v = getKeyWord(i);
            removeKey("KEY_WORDS" + i);
            removeKey(v);
        }
        removeKey("SIZE");
        this.historyByTime.clear();
    }
}
