/*
 * A HorizontalListView that ignores its parent's height constraint and is measured under an
 * AT_MOST bound of Integer.MAX_VALUE >> 2 instead, so the parent does not cap its height.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.devsmart.android.ui.HorizontalListView;

public class MyHorizontalListView extends HorizontalListView
{
	public MyHorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
