/*
 * TextView that shrinks its font until the current text fits on one line, within the view's width
 * minus padding. It first tries the largest size, taken from getTextSize() at construction. If the
 * text is too wide at that size, a bisection over 0 to that size finds one that fits, with a floor
 * of 8 px. Measuring, width changes and text changes all rerun the fit.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AutofitTextView extends TextView {
	private float minTextSize;
	private float maxTextSize;
	private float precision;
	private Paint textPaint;

	public AutofitTextView(Context context){
		super(context);
		initDefaults();
	}

	public AutofitTextView(Context context, AttributeSet attrs){
		super(context, attrs);
		initDefaults();
	}

	/**
	 * In the layout editor nothing is set, so textPaint stays null and fitTextToWidth skips the
	 * search.
	 */
	private void initDefaults(){
		if (!isInEditMode()) {
			this.minTextSize = (8.0f);
			this.maxTextSize = (getTextSize());
			this.precision = (0.5f);
			this.textPaint = (new Paint());
		}
	}

	private void fitTextToWidth(String text, int viewWidth){
		if (viewWidth > 0) {
			viewWidth -= getPaddingLeft() + getPaddingRight();
			float low = this.maxTextSize;
			float high = this.maxTextSize;
			Context context = getContext();
			Resources r = Resources.getSystem();
			if (context != null) {
				r = context.getResources();
			}
			if (this.textPaint != null) {
				this.textPaint.set(getPaint());
				this.textPaint.setTextSize(low);
				if (this.textPaint.measureText(text) > viewWidth) {
					// binary search for the largest size that fits
					low = 0.0f;
					// Each pass halves the range. With a maximum of 40 and precision 0.5, the
					// range runs 40, 20, 10, 5, 2.5, 1.25, 0.625, 0.3125, so the loop stops on its
					// eighth measurement and keeps low, the biggest size known to fit.
					while (true) {
						float guess = (low + high) / 2.0f;
						// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so guess passes through unchanged
						// as pixels.
						this.textPaint.setTextSize(TypedValue.applyDimension(0, guess, r.getDisplayMetrics()));
						float textWidth = this.textPaint.measureText(text);
						if (high - low < this.precision) {
							break;
						} else if (textWidth > viewWidth) {
							high = guess;
						} else if (textWidth < viewWidth) {
							low = guess;
						} else {
							low = guess;
							break;
						}
					}
					if (low < this.minTextSize) {
						low = this.minTextSize;
					}
				}
			}
			// The size stays in raw pixels like getTextSize().
			setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		if (getText() != null) {
			fitTextToWidth(getText().toString(), childWidthSize);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			fitTextToWidth(getText().toString(), w);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter){
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Before the first layout getWidth() is 0, so fitTextToWidth does nothing; onSizeChanged
		// fits the text once a width exists.
		fitTextToWidth(text.toString(), getWidth());
	}
}
