/*
 * Stand-in for the JPush push service's wake lock holder (cn.jpush.android.service.WakeLockManager).
 */
package cn.jpush.android.service;

import android.os.PowerManager;

public class WakeLockManager {
    private static final WakeLockManager instance = new WakeLockManager();
    private PowerManager.WakeLock wakeLock;

    public static WakeLockManager getInstance() {
        return instance;
    }

    public PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    public void setWakeLock(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }
}
