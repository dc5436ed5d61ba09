package com.zaltano.princessmakeup.events;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer between start() and stop() and tells its listener when the phone is
 * shaken, i.e. when the acceleration reaches twice the earth's gravity. Every such reading is
 * reported; the listener decides how far apart shakes must be.
 */
public final class ShakeDetector implements SensorEventListener {

	/**
	 * Acceleration, in units of the earth's gravity, from which a reading counts as a shake.
	 */
	private static final float SHAKE_THRESHOLD = 2.0F;

	private final SensorManager sensorManager;
	private ShakeListener listener;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public final void setOnShakeListener(ShakeListener listener) {
		this.listener = listener;
	}

	/**
	 * Starting an already started detector changes nothing.
	 */
	public final void start() {
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A listener must be set before start(), since onSensorChanged calls it with no null
		// check.
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public final void stop() {
		// Unregisters this listener from every sensor it was registered for.
		sensorManager.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// Divides by gravity, so each axis is in units of g.
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		// At rest the reading is gravity alone, 1 g whatever way the phone lies.
		double force = Math.sqrt(x * x + y * y + z * z);
		if (force >= SHAKE_THRESHOLD) {
			listener.onShake();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
