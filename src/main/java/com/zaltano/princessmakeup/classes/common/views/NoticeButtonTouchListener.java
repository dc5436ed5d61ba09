package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a tap from a drag: once the finger has moved more than moveThreshold from where it went
 * down, the gesture is a drag and its release is consumed, so no click follows.
 */
final class NoticeButtonTouchListener implements View.OnTouchListener {
	final NoticeButton button;

	NoticeButtonTouchListener(NoticeButton button) {
		this.button = button;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.button.downX = event.getRawX();
			this.button.downY = event.getRawY();
			this.button.dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates, so moving the view during the gesture does not shift the
			// reference point.
			double dx = event.getRawX() - this.button.downX;
			double dy = event.getRawY() - this.button.downY;
			// Example: moved 3 and 4 px gives 5; that is a drag only if moveThreshold is below 5.
			if (Math.sqrt(dx * dx + dy * dy) > this.button.moveThreshold) {
				this.button.dragging = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			return this.button.dragging;
		}
		// Down and move are never consumed, so the click detection still gets them.
		return false;
	}
}
