package com.zaltano.princessmakeup.classes.alarm;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.zaltano.princessmakeup.R;

/**
 * What an alarm alert holds while it shows: a wake lock taken when the alarm fires, so the device
 * wakes and stays awake until the alert is up, and the alert's sound. onAlertFinished releases
 * both.
 */
public final class AlarmHelper {
	/**
	 * Shared by every alert; null when no lock is held.
	 */
	private static PowerManager.WakeLock wakeLock;
	private static MediaPlayer player;

	/**
	 * Called by the receiver before the alert starts; a lock still held by an earlier alert is
	 * kept.
	 */
	public static void onAlarmFired(Context context) {
		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// The screen turns on when the lock is acquired. There is no timeout, so the lock is
			// held until onAlertFinished.
			wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "princessmakeup:alarm");
			wakeLock.acquire();
		}
	}

	/**
	 * Plays the alert sound once: the mask timer has its own, every other type the alarm sound.
	 * A sound still playing from an earlier alert is stopped first.
	 */
	static void ring(Context context, String type) {
		// Keeps a single player: a second alert stops the first one's sound.
		stopRing();
		int sound = "alarm_mask_calculator".equals(type) ? R.raw.mask_end : R.raw.cosme_alarm;
		// create returns null when the sound cannot be opened; the alert then shows silently.
		player = MediaPlayer.create(context, sound);
		if (player != null) {
			player.start();
		}
	}

	private static void stopRing() {
		if (player != null) {
			player.stop();
			// release frees the player, so it cannot be started again; a new one is created per
			// ring.
			player.release();
			player = null;
		}
	}

	/**
	 * Called once the alert is done: stops its sound and lets the device sleep again.
	 */
	public static void onAlertFinished() {
		stopRing();
		if (wakeLock != null) {
			wakeLock.release();
			// Cleared so the next alarm acquires a fresh lock.
			wakeLock = null;
		}
	}
}
