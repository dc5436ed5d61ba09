/*
 * Caches a LoopAdapter row's label TextView in the row's tag, so recycled rows skip findViewById.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.widget.TextView;

public final class ViewHolder {
    TextView label;
}
