/*
 * Stand-in for the JPush push service's report channel (cn.jpush.android.service.ServiceInterface):
 * an action report is written to the log, not sent.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.util.Log;

public class ServiceInterface {
    public static void reportAction(String messageId, int action, Context context) {
        Log.d("JPush", "action " + action + " for message " + messageId);
    }
}
