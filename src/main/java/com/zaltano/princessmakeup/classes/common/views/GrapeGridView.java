/*
 * Grid view that measures to its content height rather than a bounded one. It reports first and
 * last visible positions from where its children lie on the screen, not from its own scroll state.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GrapeGridView extends GridView{
	private int 	visibleBottom;
	private int[]	location	= new int[2];

	public GrapeGridView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	public GrapeGridView(Context context){
		super(context);
	}
	
	public GrapeGridView(Context context,AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A very large AT_MOST height lets GridView size itself to all of its rows instead of the
		// height offered by the parent.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
	}

	@Override
	public int getFirstVisiblePosition() {
		// The index i goes to getChildAt; a null child throws NullPointerException, which is
		// logged before the scan moves on. The first child whose top is at or below the screen's
		// top edge wins; if none, the result is -1.
		for (int i = 0; i < getCount(); i++) {
			try {
				getChildAt(i).getLocationOnScreen(this.location);
				if (this.location[1] >= 0)
					return i;
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	@Override
	public int getLastVisiblePosition() {
		// visibleBottom is the screen height, so the last child whose top is on screen counts.
		this.visibleBottom = getResources().getDisplayMetrics().heightPixels;
		for (int i = -1 + getCount(); i >= 0; i--) {
			try {
				getChildAt(i).getLocationOnScreen(this.location);
				if (this.location[1] <= this.visibleBottom)
					return i;
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}
}
