/*
 * A ListView that drags its first child by half the finger movement when touched at its top or
 * bottom scroll limit, and animates the child back on release, giving a rubber-band effect.
 * onFinishInflate picks the child. ACTION_MOVE records the child's original bounds once and shifts
 * it, and ACTION_UP restores those bounds and clears the record. Every event still goes on to the
 * normal ListView handling.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class MyListView extends ListView {
    private View contentView;// 实际顶上去的view
    /** 按下Y坐标，上一个事件点Y坐标 */
    private float lastTouchY;
    /** 滑动距离及坐标归0 */
    private Rect originalRect = new Rect();
    private ListTouchListener touchListener;
    private boolean moved = false;

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        int count = getChildCount();
        if (count > 0) {
            // Without a child at inflate time, contentView stays null and touches only reach the
            // ListView.
            contentView = getChildAt(0);
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView != null) {
            float y;
            final int scrollY;
            int maxhegiht;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (originalRect.isEmpty()) {// 如果没有移动布局，则跳过执行
                    } else {
                        // The view is laid out back at its recorded bounds at once; the 200 ms
                        // animation plays on top of that.
                        TranslateAnimation anim = new TranslateAnimation(0, 0,
                                contentView.getTop(), originalRect.top);
                        anim.setDuration(200);
                        contentView.startAnimation(anim);
                        contentView.layout(originalRect.left, originalRect.top,
                                originalRect.right, originalRect.bottom);
                        Log.e("jj", "回归：" + originalRect.left + ","
                                + originalRect.top + "," + originalRect.right
                                + "," + originalRect.bottom);
                        // Clearing the rectangle lets the next edge drag record fresh bounds.
                        originalRect.setEmpty();
                        moved = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = event.getY();
                    int deltaY = (int) (lastTouchY - y);
                    // The first move after a reset has no valid previous y, so its delta is
                    // dropped.
                    if (!moved)
                        deltaY = 0;
                    lastTouchY = y;

                    // The list counts as scrolled to the bottom when getScrollY equals the child's
                    // measured height minus the list's own height.
                    maxhegiht =
                            contentView.getMeasuredHeight() - getHeight();
                    scrollY = getScrollY();
                    Log.e("jj", "scrolly=" + scrollY);
                    if (scrollY == 0 || scrollY == maxhegiht) {// 唯有到头或者尾才可以拖动
                        if (originalRect.isEmpty()) {// 记录初始矩形
                            originalRect.set(contentView.getLeft(),
                                    contentView.getTop(),
                                    contentView.getRight(),
                                    contentView.getBottom());
                        }
                        // The child moves by half the delta, with integer division: a finger
                        // moving down 20px gives deltaY -20 and shifts the child down 10px, while
                        // a 1px move shifts nothing.
                        Log.e("jj",
                                "矩形：" + contentView.getLeft() + ","
                                        + contentView.getTop() + ","
                                        + contentView.getRight() + ","
                                        + contentView.getBottom());
                        // 需加入最大可移动值
                        contentView.layout(contentView.getLeft(), contentView
                                        .getTop() - deltaY / 2, contentView.getRight(),
                                contentView.getBottom() - deltaY / 2);
                    }
                    moved = true;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
