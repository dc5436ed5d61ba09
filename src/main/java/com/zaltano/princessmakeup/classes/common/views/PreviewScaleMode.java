package com.zaltano.princessmakeup.classes.common.views;

/**
 * How a CameraPreview sizes itself against its parent.
 */
public enum PreviewScaleMode {
	/** The whole preview fits inside the parent, keeping the camera's aspect ratio. */
	FitToParent
}
