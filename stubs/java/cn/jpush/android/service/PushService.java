/*
 * Stand-in for the JPush push service (cn.jpush.android.service.PushService): a started service
 * that keeps no connection, so no push arrives.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
