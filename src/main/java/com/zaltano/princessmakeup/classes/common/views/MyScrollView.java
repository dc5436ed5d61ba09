/*
 * A ScrollView that drags its first child by about half the finger movement when touched at its
 * top or bottom scroll limit, within a bound set from the screen height, and animates the child
 * back on release. When bottomView is non-null, it moves at half the child's step and is restored
 * with it. Original bounds are recorded on the first allowed move and cleared on release. All
 * events still go on to ScrollView's own handling.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

public class MyScrollView extends ScrollView {
    private View contentView;
    private View bottomView;
    private float lastTouchY;
    private Rect contentRect;
    private Rect bottomRect;
    private int deltaY;
    private int maxOffset;
    private ScrollTouchListener touchListener;
    private boolean moved = false;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deltaY = 0;
        maxOffset = 0;
        contentRect = new Rect();
        bottomRect = new Rect();
        moved = false;

        if (!isInEditMode()) {
            // On a 1280px tall screen, scaledSize is 720 and maxOffset is (1280 - 720) / 2 =
            // 280px. In the layout editor maxOffset stays 0, so no drag passes the bound check.
            int scaledSize = (int) (DisplayUtils.getScreenHeight() * 360. / 640.);
            maxOffset = (int) ((DisplayUtils.getScreenHeight() - scaledSize) / 2.);
        }
    }

    @Override
    protected void onFinishInflate() {
        int count = getChildCount();
        if (count > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView != null) {
            float y;
            final int maxScroll;
            int scrollY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // There is nothing to restore unless a move passed the bound check and
                    // recorded bounds.
                    if (!contentRect.isEmpty()) {
                        TranslateAnimation trAnim = new TranslateAnimation(0.0F, 0.0F, contentView.getTop(), contentRect.top);
                        trAnim.setDuration(200L);
                        contentView.startAnimation(trAnim);
                        contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
                        contentRect.setEmpty();

                        if (bottomView != null) {
                            trAnim = new TranslateAnimation(0.0F, 0.0F, bottomView.getTop(), bottomRect.top);
                            trAnim.setDuration(200L);
                            bottomView.startAnimation(trAnim);
                            bottomView.layout(bottomRect.left, bottomRect.top, bottomRect.right, bottomRect.bottom);
                        }
                        moved = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    y = event.getY();
                    deltaY = (int) (lastTouchY - y);
                    // A delta measured against the y left over from an earlier gesture is thrown
                    // away on the first move.
                    if (!moved)
                        deltaY = 0;
                    lastTouchY = y;
                    maxScroll = contentView.getMeasuredHeight() - getHeight();
                    scrollY = getScrollY();
                    if (scrollY == 0 || scrollY == maxScroll) {
                        // A finger moving down 40px gives deltaY -40 and step -10, so the child
                        // shifts down 20px and bottomView down 10px. Deltas between -3 and 3
                        // truncate to a step of 0.
                        int step = (int) (deltaY / 4.0F);
                        // The move happens only if the child's top would stay less than maxOffset
                        // from the recorded top. Before the first record, contentRect is empty and
                        // its top is 0.
                        if (Math.abs(contentView.getTop() - step * 2 - contentRect.top) < maxOffset) {
                            if (contentRect.isEmpty()) {
                                contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                                if (bottomView != null && bottomRect.isEmpty())
                                {
                                    bottomRect.set(bottomView.getLeft(), bottomView.getTop(), bottomView.getRight(), bottomView.getBottom());
                                }
                            }
                            contentView.layout(contentView.getLeft(), contentView.getTop() - step * 2, contentView.getRight(), contentView.getBottom() - step * 2);
                            if (bottomView != null)
                                bottomView.layout(bottomView.getLeft(), bottomView.getTop() - step, bottomView.getRight(), bottomView.getBottom() - step);
                        }
                    }
                    moved = true;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
