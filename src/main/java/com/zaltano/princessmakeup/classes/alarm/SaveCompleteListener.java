package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;

final class SaveCompleteListener implements AlarmCallback, Runnable {
	final AlarmDetailSetActivity activity;

	SaveCompleteListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Called on the database worker thread; the views are only touched on the main thread.
		activity.runOnUiThread(this);
	}

	@Override
	public final void run() {
		// Runs after the save completes; the progress text is set just before the screen closes.
		activity.titleBar.showLoading("正在保存闹钟...");
		activity.finish();
	}
}
