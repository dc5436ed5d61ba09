package com.zaltano.princessmakeup.helpers;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts TouchEffects.grayMatrix on the view's background (and an ImageView's image) while a
 * finger is down, and takes it off on release or cancel. It returns false, so the view still
 * gets its click.
 */
final class PressTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// getAction is unmasked, so second-finger events fall through to default and leave the
		// filter as it is.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setFilter(view, new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A null filter removes the gray.
			setFilter(view, null);
			break;
		default:
			break;
		}
		// Not consuming the event lets the view's own press and click handling run.
		return false;
	}

	private static void setFilter(View view, ColorMatrixColorFilter filter) {
		Drawable background = view.getBackground();
		if (background != null) {
			// mutate keeps the filter off other views that share this drawable's state.
			background.mutate().setColorFilter(filter);
			view.invalidate();
		}
		if (view instanceof ImageView) {
			Drawable image = ((ImageView) view).getDrawable();
			if (image != null) {
				image.mutate().setColorFilter(filter);
				view.invalidate();
			}
		}
	}
}
