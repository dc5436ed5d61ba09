/*
 * Holds the logged-in user's data as strings in the UserDB preference file, with helpers that read
 * fixed keys such as session_id, from, user_name and skin. The session id stored here also picks
 * the file SkinTestPrefs uses, so logoutAll, which ends with clear, switches that store back to
 * its unsuffixed file. isDeviceChanged compares the stored ulog_ values with the current device,
 * version and channel, and UserInfoTask uses it to decide whether to report them.
 */
package com.zaltano.princessmakeup.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.storage.PreferenceStore;

import java.util.Map;
import java.util.Set;

public final class UserPrefs extends PreferenceStore {
    private static UserPrefs instance = null;
    /**
     * Indexed by skin code minus one in getSkinName, so code 1 picks the first entry.
     */
    private static final String[] SKIN_NAMES = {"干性肤质", "油性肤质", "中性肤质", "混合性肤质", "敏感性肤质"};

    private UserPrefs() {
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    @Override
    public final SharedPreferences getPrefs() {
        return Cosmeapp.getInstance().getSharedPreferences("UserDB", Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public final void putString(String key, String value) {
        Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * All entries go through one editor and one commit; keys must be strings, and values pass
     * through ValueUtils.toStr.
     */
    public final void putAll(Map userInfo) {
        Editor editor = getPrefs().edit();
        for (Map.Entry entry : (Set<Map.Entry>) userInfo.entrySet())
            editor.putString((String) entry.getKey(), ValueUtils.toStr(entry.getValue()));
        editor.commit();
    }

    public final String getSessionId() {
        return getString("session_id");
    }

    public final boolean isSina() {
        return getString("from").equals("sina");
    }

    public final boolean isQzone() {
        return getString("from").equals("qzone");
    }

    public final boolean hasUserName() {
        return !getString("user_name").equals("");
    }

    public final boolean hasSessionId() {
        return !getString("session_id").equals("");
    }

    public final void logoutAll() {
        Platform qZone = ShareSDK.getPlatform(Cosmeapp.getInstance(), "QZone");
        Platform weiBo = ShareSDK.getPlatform(Cosmeapp.getInstance(), "SinaWeibo");
        // Only platforms reporting a valid account have it removed; clear then wipes UserDB,
        // including session_id.
        if (qZone.isValid())
            qZone.removeAccount();
        if (weiBo.isValid())
            weiBo.removeAccount();
        Platform weChat = ShareSDK.getPlatform(Cosmeapp.getInstance(), "Wechat");
        Platform weObMs = ShareSDK.getPlatform(Cosmeapp.getInstance(), "WechatMoments");
        Platform tceWeiBo = ShareSDK.getPlatform(Cosmeapp.getInstance(), "TencentWeibo");
        if (weChat.isValid())
            weChat.removeAccount();
        if (weObMs.isValid())
            weObMs.removeAccount();
        if (tceWeiBo.isValid())
            tceWeiBo.removeAccount();
        clear();
    }

    public final String getSkinName() {
        int skin = ValueUtils.toInt(getString("skin"));
        String skinName = "";
        // Codes of 0 or below and codes above the array length both give the empty string; e.g. a
        // stored "3" gives SKIN_NAMES[2].
        if (skin <= 0)
            skinName = "";
        else if ((skin > 0) && (skin <= SKIN_NAMES.length))
            skinName = SKIN_NAMES[(skin - 1)];
        else if (skin > SKIN_NAMES.length)
            skinName = "";
        return skinName;
    }

    public final boolean isDeviceChanged() {
        // Any of the three values never stored counts as a change, so an empty or cleared UserDB
        // always reports the device.
        if ((getString("ulog_device").equals("")) || (getString("ulog_version").equals("")) || (getString("ulog_channel").equals(""))) {
            return true;
        }
        Cosmeapp.getInstance();
        return (!getString("ulog_device").equals(DisplayUtils.getDeviceId())) || (!getString("ulog_version").equals(Cosmeapp.getInstance().getVersion())) || (!getString("ulog_channel").equals(Cosmeapp.getInstance().getChannel()));
    }
}
