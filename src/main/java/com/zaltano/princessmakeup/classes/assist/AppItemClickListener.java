/*
 * Opens the link of a tapped app entry with a VIEW intent.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.alarm.BannerModel;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AppActivity

final class AppItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final AppActivity activity;

    AppItemClickListener(AppActivity appActivity) {
        activity = appActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        String s;
        try {
            // The click position indexes appList directly, and the entry's "data" value becomes
            // the URI. A failure here lands in the catch and shows a toast saying the address may
            // have expired. Such a failure can be an entry that is not a BannerModel, a null
            // value, an out-of-range position or no activity for the intent.
            s = ((BannerModel) activity.appList.get(position)).getValue("data").toString();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
            activity.startActivity(intent);
        } catch (Exception exception) {
            ToastUtils.makeText(activity, "地址可能已失效，无法下载！", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
