package com.zaltano.princessmakeup;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.classes.login.LoginActivity;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.task.NoticeChecker;
import com.zaltano.princessmakeup.thread.WorkerThread;

/**
 * The application: holds the shared instance, the background worker, the package's version and
 * channel, and the app-wide actions (login check, user page, clipboard, soft keyboard).
 */
public class Cosmeapp extends Application {

	private static Cosmeapp instance;

	/**
	 * Background thread shared by the app; work posted to its handler runs in the order posted.
	 */
	public static WorkerThread worker;
	static {
		// Started when the class loads, so the worker can take posts before onCreate runs.
		worker = new WorkerThread();
		worker.start();
	}

	/**
	 * Guards runStartupTasks so it runs once per process.
	 */
	private boolean startupTasksRun = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Screens that open without the start screen (an alarm, a restored task) show images too.
		ImageLoader.init();
	}

	public static Cosmeapp getInstance() {
		return instance;
	}

	public static Context getContext() {
		// Valid only after onCreate has set instance.
		return instance.getApplicationContext();
	}

	private PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is always installed, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The version name of the installed package, e.g. "1.0".
	 */
	public String getVersion() {
		return getPackageInfo().versionName;
	}

	public int getVersionCode() {
		return getPackageInfo().versionCode;
	}

	private Bundle getMetaData() {
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares none. An empty bundle makes every lookup
			// fall back to its default.
			return info.metaData != null ? info.metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The market channel this build is made for, from the manifest's "CHANNEL" meta-data.
	 */
	public String getChannel() {
		// Empty string when the manifest has no CHANNEL entry.
		return getMetaData().getString("CHANNEL", "");
	}

	/**
	 * Whether this build offers the update check, from the manifest's "UPDATE_ENABLED" meta-data.
	 */
	public static boolean isUpdateEnabled() {
		// True when the entry is absent. Needs onCreate to have run.
		return instance.getMetaData().getBoolean("UPDATE_ENABLED", true);
	}

	/**
	 * Runs when the home screen is first created; a home screen created again later (from a tab
	 * of another screen) starts nothing more.
	 */
	public void runStartupTasks() {
		if (startupTasksRun) {
			return;
		}
		startupTasksRun = true;
		// notice counters are polled from now on
		NoticeChecker.schedule();
		// the current user's info is fetched again, reporting this device, version and channel
		AvatarLoader.refreshUserInfo(new RequestCallback());
		// the enabled alarms are set again, on the database thread: a reboot or a force stop clears them
		AlarmDao.getInstance().rescheduleAll();
	}

	public void toggleSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows the keyboard when hidden and hides it when shown. HIDE_NOT_ALWAYS leaves a
		// keyboard that was forced open showing.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static void copyText(String text) {
		ClipboardManager clipboard = (ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
		// "text" is only the clip's label; the copied content is text.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	/**
	 * The signed-in user changed: the user info is fetched again on its next use.
	 */
	public static void refreshUser() {
		AvatarLoader.markReloadNeeded();
	}

	/**
	 * The user signed out: the next user's info is fetched again and the notice count is cleared.
	 */
	public static void onLogout() {
		AvatarLoader.markReloadNeeded();
		// The count is stored as a string, so zero is passed as "0".
		NoticeChecker.setTotalCount("0");
	}

	/**
	 * Opens the home page of the given user from the current activity.
	 */
	public static void openUserPage(String userId) {
		// Call only while an activity is tracked, since the page is started from it.
		Activity activity = AppContext.getCurrentActivity();
		Intent intent = new Intent(activity, UserHomeActivity.class);
		intent.putExtra("user_id", userId);
		activity.startActivity(intent);
	}

	/**
	 * True when no user is signed in; the login screen is then opened from the current activity,
	 * and the caller drops the action that needs a user.
	 */
	public static boolean needsLogin() {
		// A stored session id counts as signed in; nothing is checked with the server here.
		if (UserPrefs.getInstance().hasSessionId()) {
			return false;
		}
		Activity activity = AppContext.getCurrentActivity();
		activity.startActivity(new Intent(activity, LoginActivity.class));
		return true;
	}
}
