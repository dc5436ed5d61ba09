package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

/**
 * Shows and hides views of the current activity by id, shows the toast that sits in the
 * activity's own layout, and the exit and update dialogs.
 */
public final class AppDialogs {

	private static AppDialogs instance;

	/**
	 * The pending hide of the in-layout toast; a new toast cancels it.
	 */
	private static Runnable toastHideTask;

	private AppDialogs() {
	}

	/**
	 * Lazy and synchronized, so concurrent first calls still share one instance.
	 */
	public static synchronized AppDialogs getInstance() {
		if (instance == null) {
			instance = new AppDialogs();
		}
		return instance;
	}

	/**
	 * Ids that the current activity's layout does not hold are ignored.
	 */
	public static void showView(int id) {
		// Needs a current activity. A missing id gives null, which setVisibility skips.
		setVisibility(AppContext.getCurrentActivity().findViewById(id), View.VISIBLE);
	}

	public static void hideView(int id) {
		setVisibility(AppContext.getCurrentActivity().findViewById(id), View.GONE);
	}

	public static void hideViewIn(View parent, int id) {
		// A list whose footer is its own (FooterMoreListView) hands in no footer of the caller's.
		if (parent != null) {
			setVisibility(parent.findViewById(id), View.GONE);
		}
	}

	/**
	 * Shows the loading row of a list footer.
	 */
	public static void showLoadingView(View footer) {
		if (footer != null) {
			setVisibility(footer.findViewById(R.id.async_begin), View.VISIBLE);
		}
	}

	/**
	 * A null view is skipped; that is how ids absent from the layout are ignored.
	 */
	private static void setVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	/**
	 * Fades in the toast of the current activity (my_toast, added to the content view the first
	 * time) with text. Duration -1 keeps it until hideView(R.id.toast); Toast.LENGTH_SHORT (0) and
	 * Toast.LENGTH_LONG (1) hide it after 2 and 3.5 seconds.
	 */
	public static void showAnimatedToast(String text, int duration) {
		Activity activity = AppContext.getCurrentActivity();
		View toast = activity.findViewById(R.id.toast);
		// Inflated only the first time. Later calls find it by id, because hiding leaves it in the
		// layout.
		if (toast == null) {
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			// Inflated with the content view as parent but not attached, so its layout params fit
			// the content view before addView.
			toast = LayoutInflater.from(activity).inflate(R.layout.my_toast, content, false);
			content.addView(toast);
		}
		((TextView) toast.findViewById(R.id.toast_text)).setText(text);
		toast.setVisibility(View.VISIBLE);
		toast.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

		// Cancels the earlier toast's pending hide, so it cannot cut this one short.
		AppContext.getHandler().removeCallbacks(toastHideTask);
		// A negative duration posts no hide, so the toast stays until hidden by id.
		if (duration >= 0) {
			toastHideTask = new ToastHideTask(toast);
			// Any duration other than LENGTH_LONG, LENGTH_SHORT included, hides after 2000 ms.
			AppContext.getHandler().postDelayed(toastHideTask, duration == Toast.LENGTH_LONG ? 3500 : 2000);
		}
	}

	/**
	 * Tells the user that a page did not load in time.
	 */
	public static void showToastPrompt() {
		Activity activity = AppContext.getCurrentActivity();
		showAnimatedToast(activity.getString(R.string.network_timeout), Toast.LENGTH_SHORT);
	}

	/**
	 * Asks before leaving: confirming finishes the activities of the app, cancelling stays.
	 */
	public void showExitDialog() {
		Activity activity = AppContext.getCurrentActivity();
		new AlertDialog.Builder(activity)
				.setMessage(R.string.exit_message)
				.setPositiveButton(R.string.exit, new ExitConfirmListener(activity))
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	/**
	 * Offers the pending update; updating opens the app's page in the market.
	 */
	public void checkUpdate() {
		Activity activity = AppContext.getCurrentActivity();
		new AlertDialog.Builder(activity)
				.setTitle(R.string.UMUpdateTitle)
				.setMessage(R.string.UMNewVersion)
				.setPositiveButton(R.string.UMUpdateNow, new UpdateConfirmListener(activity))
				.setNegativeButton(R.string.UMNotNow, null)
				.show();
	}

	public void showLatestVersion() {
		ToastUtils.show("已经是最新版本", Toast.LENGTH_SHORT);
	}
}
