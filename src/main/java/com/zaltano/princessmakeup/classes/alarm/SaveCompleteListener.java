package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;

final class SaveCompleteListener implements AlarmCallback {
	final AlarmDetailSetActivity activity;

	SaveCompleteListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Object result) {
		// Runs after the save completes; the progress text is set just before the screen closes.
		activity.titleBar.showProgress("正在保存闹钟...");
		activity.finish();
	}
}
