/*
 * Stand-in for the JPush push service's wake-up alarm receiver (cn.jpush.android.service.AlarmReceiver):
 * (re)starts the push service.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, PushService.class));
    }
}
