package com.zaltano.princessmakeup.helpers;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads the value of one attribute of a styleable from the context's theme.
 */
public final class AttrResolver {
	
	/**
	 * 0 when the theme does not set the attribute.
	 */
	public static int getResourceIdFromAttr(Context context, int[] attrs, int index){
		// index is a position in attrs, not an attribute id.
		TypedArray array = context.obtainStyledAttributes(attrs);
		int resId = array.getResourceId(index, 0);
		// The array may not be used after recycle, so the value is read out first.
		array.recycle();
		return resId;
	}
	
	public static int getColorFromAttr(Context context, int[] attrs, int index){
		TypedArray array = context.obtainStyledAttributes(attrs);
		// 0, a fully transparent colour, when the theme does not set the attribute.
		int color = array.getColor(index, 0);
		array.recycle();
		return color;
	}
}
