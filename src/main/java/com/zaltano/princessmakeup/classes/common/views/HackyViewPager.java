/*
 * ViewPager that catches any exception thrown while deciding whether to intercept a touch. It
 * prints the exception and returns false, so the event goes on to the child views instead of
 * crashing.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
	public HackyViewPager(Context context) {
		super(context);
    }

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
	        return super.onInterceptTouchEvent(ev);
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
	    return false;
    }    
}
