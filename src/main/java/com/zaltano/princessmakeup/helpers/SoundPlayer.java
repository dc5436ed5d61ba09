package com.zaltano.princessmakeup.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zaltano.princessmakeup.R;

import java.util.HashMap;

/**
 * The shake screen's sounds: 1 the shake, 2 a prize, 3 no prize. They are loaded once per
 * screen by initSounds and played at the music stream's current volume.
 */
public final class SoundPlayer {
	
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	
	/**
	 * Loading a new set releases the sounds of the previous one.
	 */
	public static void initSounds(Context context){
		if (soundPool != null){
			soundPool.release();
		}
		// Up to three sounds play at once.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		// Loading is asynchronous; a sound played before it finishes loading stays silent.
		soundIds.put(1, soundPool.load(context, R.raw.shake_sound_male, 1));
		soundIds.put(2, soundPool.load(context, R.raw.shake_match, 1));
		soundIds.put(3, soundPool.load(context, R.raw.shake_nomatch, 1));
	}
	
	/**
	 * loop is the number of repeats after the first play, -1 for ever.
	 */
	public static void playSound(Context context, int sound, int loop){
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Current volume over the maximum. For example, 9 of 15 plays at 0.6.
		float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// initSounds must have run. sound must be 1, 2 or 3; any other key gives null and fails on
		// unboxing.
		soundPool.play(soundIds.get(sound), volume, volume, 1, loop, 1f);
	}
}
