/*
 * Stand-in for the JPush push service's activity base (cn.jpush.android.api.InstrumentedActivity).
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
