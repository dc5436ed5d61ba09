/*
 * Stand-in for the JPush push service's list activity base (cn.jpush.android.api.InstrumentedListActivity).
 */
package cn.jpush.android.api;

import android.app.ListActivity;

public class InstrumentedListActivity extends ListActivity {
}
