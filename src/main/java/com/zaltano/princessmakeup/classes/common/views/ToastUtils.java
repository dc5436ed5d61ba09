package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;

/**
 * Toasts of the app. makeText returns the Toast for the caller to show; show builds and shows one
 * on the application context, so it needs no activity. Durations are Toast.LENGTH_SHORT (0) or
 * Toast.LENGTH_LONG (1).
 */
public final class ToastUtils {

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}

	public static void show(String text, int duration) {
		// The application context outlives any activity; Toast needs a thread with a Looper,
		// normally the main thread.
		Toast.makeText(Cosmeapp.getInstance(), text, duration).show();
	}

	public static void showNoNetwork() {
		// Always short, whatever the caller's context.
		Toast.makeText(Cosmeapp.getInstance(), R.string.lose_network, Toast.LENGTH_SHORT).show();
	}
}
