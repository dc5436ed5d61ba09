package com.zaltano.princessmakeup.events;

/**
 * Told by a ShakeDetector each time the phone is shaken.
 */
public interface ShakeListener {
	/**
	 * May come many times in one shake, once for each reading at or above the threshold.
	 */
	void onShake();
}
