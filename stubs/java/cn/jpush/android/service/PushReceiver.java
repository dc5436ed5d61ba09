/*
 * Stand-in for the JPush push service's system-event receiver (cn.jpush.android.service.PushReceiver):
 * (re)starts the push service.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, PushService.class));
    }
}
