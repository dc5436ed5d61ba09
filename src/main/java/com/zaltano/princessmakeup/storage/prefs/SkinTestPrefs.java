/*
 * Stores a skin test's answers and result in a preference file chosen per session, and looks up
 * the name, icon value and page for a result code. Each answer is an int under QUESTION_ plus its
 * id, 1 for A and 2 for B, and reset sets the result and questions 1 to 15 back to 0.
 */
package com.zaltano.princessmakeup.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.storage.PreferenceStore;

import java.util.HashMap;

public final class SkinTestPrefs extends PreferenceStore {
    private static HashMap skinNames = new SkinNameMap();
    private static HashMap skinIcons = new SkinIconMap();
    private static HashMap skinPages = new SkinPageMap();
    public static SkinTestPrefs instance;

    private SkinTestPrefs() {
    }

    public static SkinTestPrefs getInstance() {
        if (instance == null) instance = new SkinTestPrefs();
        return instance;
    }

    public static String getSkinName(int type) {
        // Codes outside the maps, including the 0 that getTestResult gives when no result is
        // stored, yield an empty string here and 0 from getSkinIcon.
        return skinNames.containsKey(Integer.valueOf(type)) ? (String) skinNames.get(Integer.valueOf(type)) : "";
    }

    public static int getSkinIcon(int type) {
        return skinIcons.containsKey(Integer.valueOf(type)) ? ((Integer) skinIcons.get(Integer.valueOf(type))).intValue() : 0;
    }

    public static String getSkinPage(int type) {
        return skinPages.containsKey(Integer.valueOf(type)) ? (String) skinPages.get(Integer.valueOf(type)) : "";
    }

    @Override
    public final SharedPreferences getPrefs() {
        // Results are kept per logged-in session
        String fileName = "SkinTestDB";
        // Without a session id the plain SkinTestDB file is used; with session id s1 the file is
        // SkinTestDB_s1, so logging in or out switches to a different set of answers.
        if (UserPrefs.getInstance().hasSessionId())
            fileName = fileName + "_" + UserPrefs.getInstance().getSessionId();
        return Cosmeapp.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public final void markAnswerA(int questionId) {
        Editor editor = getPrefs().edit();
        editor.putInt("QUESTION_" + questionId, 1);
        editor.commit();
    }

    public final void markAnswerB(int questionId) {
        Editor editor = getPrefs().edit();
        editor.putInt("QUESTION_" + questionId, 2);
        editor.commit();
    }

    public final void setTestResult(int result) {
        Editor editor = getPrefs().edit();
        editor.putInt("TEST_RESULT", result);
        editor.commit();
    }

    public final int getTestResult() {
        return getPrefs().getInt("TEST_RESULT", 0);
    }

    public final boolean isUnanswered(int questionId) {
        // Any stored value other than 1 or 2, including the default 0 for a question never
        // answered, counts as unanswered.
        return (getAnswer(questionId) != 1) && (getAnswer(questionId) != 2);
    }

    public final int getAnswer(int questionId) {
        return getPrefs().getInt("QUESTION_" + questionId, 0);
    }

    public final void reset() {
        setTestResult(0);
        Editor editor = getPrefs().edit();
        for (int i = 1; i <= 15; i++) {
            editor.putInt("QUESTION_" + i, 0);
        }
        editor.commit();
    }
}
