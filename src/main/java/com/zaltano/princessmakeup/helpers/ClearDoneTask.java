/*
 * Hides the toast view through AppDialogs, one second after the clearing-done toast is shown.
 */
package com.zaltano.princessmakeup.helpers;

import com.zaltano.princessmakeup.R;

final class ClearDoneTask implements Runnable {
    @Override
    public final void run(){
        AppDialogs.hideView(R.id.toast);
    }
}
