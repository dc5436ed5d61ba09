/*
 * ListView whose measured height is capped at the screen height, which is read once when the view
 * is created.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

// 高度不超过屏幕高度的ListView
public class InnerListView extends ListView {
    private int maxHeight = DisplayUtils.getScreenHeight();

    public InnerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 处理高度
        int heightSpec = heightMeasureSpec;
        // Screen height is normally non-negative, so any parent spec, even an EXACTLY one, becomes
        // AT_MOST screen height. On a 1920 px screen, a parent offering 3000 px yields at most
        // 1920.
        if (maxHeight >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
