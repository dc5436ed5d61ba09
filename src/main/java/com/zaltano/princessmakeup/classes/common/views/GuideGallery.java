/*
 * Gallery in which a fling moves at most one item, whatever its speed. A rightward swipe becomes a
 * left D-pad press and a leftward swipe a right press, and the fling is reported as handled.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GuideGallery extends Gallery{
	public GuideGallery(Context context){
		super(context);
	}
	public GuideGallery(Context context,AttributeSet i){
		super(context, i);
	}
	public GuideGallery(Context context,AttributeSet i,int j){
		super(context, i, j);
	}
	@Override
	public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY){
		onKeyDown(e2.getX()>e1.getX()?KeyEvent.KEYCODE_DPAD_LEFT:KeyEvent.KEYCODE_DPAD_RIGHT,null);
		return true;
	}
}
