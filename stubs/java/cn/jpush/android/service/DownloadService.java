/*
 * Stand-in for the JPush push service's download service (cn.jpush.android.service.DownloadService):
 * nothing is pushed, so nothing is downloaded.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
