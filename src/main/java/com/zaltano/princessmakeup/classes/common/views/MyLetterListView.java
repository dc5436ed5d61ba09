/*
 * Draws a vertical strip of index letters, one per row, and reports the letter under the finger as
 * it is pressed and dragged. setLetters puts an empty entry at index 0 that is drawn but never
 * reported. dispatchTouchEvent and onDraw share the row height rule: below 20 entries, the height
 * is divided by the entry count plus one; from 20 up, by the entry count. Touch sets selectedIndex
 * and pressed, which onDraw uses to highlight the row and shade the background.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLetterListView extends View {
    LetterChangeListener listener;
    List letters = new ArrayList();
    /**
     * A value of -1 means no row is highlighted; it is reset when the finger lifts.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean pressed = false;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setOnLetterSelectListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps and changes the caller's own list; each call inserts another empty entry at the front.
     */
    public final void setLetters(List lettersList) {
        letters = lettersList;
        letters.add(0, "");
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldCount = selectedIndex;
        // Maps the touch y to a slot by the drawn row height: y 150 on a 300px view with 27 entries
        // gives index 13. Moves above or below the view fall outside the range check.
        int rows = letters.size() < 20 ? letters.size() + 1 : letters.size();
        int index = (int) (y / (getHeight() / rows));

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                // Reports only when the row differs from the last one reported, and only for rows
                // 1 and up, which skips the empty entry.
                if (oldCount != index && listener != null) {
                    if (index > 0 && index < letters.size()) {
                        listener.onLetterChanged((String) letters.get(index));
                        selectedIndex = index;
                        invalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (oldCount != index && listener != null) {
                    if (index > 0 && index < letters.size()) {
                        listener.onLetterChanged((String) letters.get(index));
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                selectedIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pressed) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        int height = getHeight();
        int width = getWidth();
        int singleHeight;
        if (letters.size() > 0) {
            if (letters.size() < 20) {
                // With 10 entries on a 300px view, rows are 300 / 11 = 27px tall and entry i's
                // baseline sits at 27 * (i + 1), so the last entry ends at 270.
                singleHeight = height / (letters.size() + 1);
            } else {
                singleHeight = height / letters.size();
            }
        } else {
            singleHeight = 0;
        }
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // Uses smaller text on screens narrower than 530 dip.
            if (DisplayUtils.pxToDip(getContext(), DisplayUtils.getScreenWidth()) < 530) {
                paint.setTextSize(10.0f);
            } else {
                paint.setTextSize(16.0f);
            }
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText((String) letters.get(i)) / 2;
            canvas.drawText((String) letters.get(i), xPos,
                    singleHeight * i + singleHeight, paint);
            // Resets the paint so the highlight color and fake bold of the selected row do not
            // carry into the next row.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
