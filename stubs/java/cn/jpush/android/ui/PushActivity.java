/*
 * Stand-in for the JPush push service's message screen (cn.jpush.android.ui.PushActivity).
 */
package cn.jpush.android.ui;

import android.app.Activity;

public class PushActivity extends Activity {
}
