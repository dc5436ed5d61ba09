package com.zaltano.princessmakeup.classes.common.views;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live camera picture. The camera is opened when the view is made and held until release(); the
 * preview runs while the surface exists, turned to match the screen.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private final Activity activity;
	private final int cameraId;
	private final PreviewScaleMode scaleMode;
	private Camera camera;
	private Camera.Size previewSize;

	/**
	 * A cameraId of -1, meaning the device has no front camera, opens the default camera.
	 */
	public CameraPreview(Activity activity, int cameraId, PreviewScaleMode scaleMode) {
		super(activity);
		this.activity = activity;
		this.cameraId = cameraId;
		this.scaleMode = scaleMode;
		// Camera.open throws a RuntimeException when the camera is busy or absent, and the view is
		// then never built.
		camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
		previewSize = camera.getParameters().getPreviewSize();
		getHolder().addCallback(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (scaleMode == PreviewScaleMode.FitToParent && previewSize != null && width > 0 && height > 0) {
			// Preview sizes are given in landscape; a portrait screen shows them turned.
			float ratio = height > width ? (float) previewSize.height / previewSize.width
					: (float) previewSize.width / previewSize.height;
			if ((float) width / height > ratio) {
				// For example, a 1080x1800 portrait box with a 1280x720 preview: ratio 0.5625,
				// 1080/1800 = 0.6 is greater, so width = round(1800 * 0.5625) = 1013.
				width = Math.round(height * ratio);
			} else {
				height = Math.round(width / ratio);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Only binds the surface; the preview starts in surfaceChanged, which always follows.
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// After release() the camera is null and the surface callbacks do nothing.
		if (camera == null) {
			return;
		}
		// Stopped around the orientation change, then restarted with the new angle.
		camera.stopPreview();
		camera.setDisplayOrientation(displayOrientation());
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
		}
	}

	/**
	 * Stops the preview and frees the camera for other apps; the view shows nothing after this.
	 */
	public final void release() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	// The camera's mounting angle against the screen's rotation; a front camera is mirrored.
	private int displayOrientation() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		// With no cameraId the default camera is taken to be id 0.
		Camera.getCameraInfo(cameraId >= 0 ? cameraId : 0, info);
		int degrees = 0;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// For example, a front camera mounted at 270 on a screen turned 90: (270 + 90) % 360 =
			// 0, then (360 - 0) % 360 = 0.
			return (360 - (info.orientation + degrees) % 360) % 360;
		}
		// For example, a back camera at 90 on a screen turned 270 gives (90 - 270 + 360) % 360 =
		// 180.
		return (info.orientation - degrees + 360) % 360;
	}
}
