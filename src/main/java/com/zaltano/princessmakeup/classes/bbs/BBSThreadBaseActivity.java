/*
 * Shared base for the thread screens; its static showPageTip shows a long toast about tapping the
 * middle number to jump pages, but only when FriendlyPrefs.isOlderThan is true for its key, after
 * which recordTime stores a new time for that key.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.storage.prefs.FriendlyPrefs;

public abstract  class BBSThreadBaseActivity extends BaseActivity {
	private long lastNoticeTime = 0;

	public static void showPageTip() {
		if(FriendlyPrefs.getInstance().isOlderThan("NOTICE_QUICK_PAGE_UP_DOWN", 883008000000L)){
			ToastUtils.show("可以点击中间数字快速翻页哦～", Toast.LENGTH_LONG);
			FriendlyPrefs.getInstance().recordTime("NOTICE_QUICK_PAGE_UP_DOWN");
		}
	}
}
