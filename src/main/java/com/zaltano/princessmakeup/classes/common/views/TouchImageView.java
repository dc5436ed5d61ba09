package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Image that pinches to zoom, up to three times its fitted size, and drags while zoomed. It starts
 * fitted to the view; a new image starts fitted again. A tap without a pinch or drag is a click.
 */
public class TouchImageView extends ImageView {
	/**
	 * Largest zoom, as a multiple of the fitted size; the smallest is 1, the fitted size itself.
	 */
	private static final float MAX_SCALE = 3.0F;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final int touchSlop;
	private float scale = 1.0F;
	private float lastX, lastY, downX, downY;
	private boolean moved;

	public TouchImageView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// Keeps the zoom between 1 and MAX_SCALE, then applies only the part of the
				// gesture that fits. For example, at scale 2.5 a gesture factor of 1.6 would give
				// 4.0; that is clamped to 3.0, so the matrix is scaled by 1.2.
				float newScale = Math.max(1.0F, Math.min(MAX_SCALE, scale * factor));
				factor = newScale / scale;
				scale = newScale;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				// A pinch is never a click, even if the finger that goes down first barely moves.
				moved = true;
				return true;
			}
		});
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Back to FIT_CENTER, so the next touch takes the matrix from the new image as it is
		// fitted.
		scale = 1.0F;
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		if (getScaleType() != ScaleType.MATRIX) {
			// Zooming starts from the fitted picture as it is drawn now.
			matrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		// The detector sees every event before the switch, so isInProgress below already reflects
		// this event.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = downX = event.getX();
			lastY = downY = event.getY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags only with a single finger and no pinch going on, so a pinch does not also pan.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
				// Distance is measured from where the finger went down, not from the last event,
				// so slow drifting still counts once it passes the slop.
				if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
					moved = true;
				}
				// At the fitted size the picture does not pan.
				if (scale > 1.0F) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					applyMatrix();
				}
			}
			// Updated even when not panning, so the first pan step after a pinch does not jump.
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left on the view carries on the drag from where it is.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			break;
		case MotionEvent.ACTION_UP:
			if (!moved) {
				performClick();
			}
			break;
		}
		// While zoomed in, a pager around the image does not take the drag.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(scale > 1.0F);
		}
		// Takes the whole gesture, so later moves and the up event reach this view.
		return true;
	}

	// Keeps the picture over the view: a side smaller than the view is centred, a larger one may
	// not leave a gap at either edge.
	private void applyMatrix() {
		Drawable drawable = getDrawable();
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(rect);
		float dx = 0, dy = 0;
		// Worked example: the view is 1000 wide and the picture 600 wide with left at 100. Then dx
		// = (1000 - 600) / 2 - 100 = 100, which moves left to 200.
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
