/*
 * Refills AppActivity's list from the ad-box manager's current boxes twice: once when the request
 * starts and again when it finishes. The loading indicator is hidden at both points, so boxes the
 * manager already holds appear at the start and the result appears at the finish.
 */
package com.zaltano.princessmakeup.classes.assist;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.net.adbox.AdBoxManager;
import com.zaltano.princessmakeup.helpers.DataRefresher;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AppActivity

final class AppDataCallback extends RequestCallback {

    final AppActivity activity;

    AppDataCallback(AppActivity appActivity) {
        activity = appActivity;
    }

    @Override
    public final void onStart() {
        DataRefresher.getInstance().hideLoading();
        // Clearing and then adding keeps the same list object the adapter was built over.
        // Assigning a new list to the field would leave the adapter showing the old one.
        activity.appList.clear();
        activity.appList.addAll(AdBoxManager.getInstance().getAdBoxes());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFinish() {
        DataRefresher.getInstance().hideLoading();
        activity.appList.clear();
        activity.appList.addAll(AdBoxManager.getInstance().getAdBoxes());
        activity.adapter.notifyDataSetChanged();
    }
}
