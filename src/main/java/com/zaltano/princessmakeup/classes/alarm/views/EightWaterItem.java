/*
 * Shows one time slot as a row with a time text, a label and a NoticeButton toggle, all taken from
 * an inflated layout. The time exists only as text in the ClockTextView: setTimeMillis formats
 * millis through ValueUtils, and getTimeMillis parses that text back. The notice on/off state is
 * kept in the NoticeButton and switched through its icon setters.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ClockTextView;
import com.zaltano.princessmakeup.classes.common.views.NoticeButton;
import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;
import com.zaltano.princessmakeup.helpers.ValueUtils;

public class EightWaterItem extends RelativeLayout {
    private ClockTextView timeView;
    private TextView labelView;
    private NoticeButton noticeButton;

    /**
     * Inflates nothing, so the child view fields stay null; the accessors below need the attribute
     * constructor.
     */
    public EightWaterItem(Context context) {
        super(context);
    }

    public EightWaterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this makes the row its own parent, so findViewById below can reach the
        // child views.
        LayoutInflater.from(getContext()).inflate(2130903106, this);
        this.timeView = (ClockTextView) findViewById(2131558427);
        this.labelView = (TextView) findViewById(2131558643);
        this.noticeButton = (NoticeButton) findViewById(2131558629);
        // Styled attribute index 0 gives the initial time text and index 1 the label; any failure
        // is printed and swallowed, leaving whatever text the layout had.
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EightWaterSetItem);
            String timeText = ta.getString(0);
            String label = ta.getString(1);
            ta.recycle();
            this.timeView.setText(timeText);
            this.labelView.setText(label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ClockTextView getTimeView() {
        return this.timeView;
    }

    public final void setTimeMillis(long millis) {
        this.timeView.setText(ValueUtils.formatDuration(millis));
    }

    public final void setTimeText(String text) {
        this.timeView.setText(text);
    }

    /**
     * Round-trips through the displayed text, so the result depends on that text still being in
     * the format ValueUtils.formatDuration writes.
     */
    public final long getTimeMillis() {
        return ValueUtils.parseDuration(this.timeView.getText().toString());
    }

    public final String getTimeText() {
        return this.timeView.getText().toString();
    }

    public final void setNoticeListener(NoticeButtonListener listener) {
        this.noticeButton.setListener(listener);
    }

    public final boolean isNoticeOn() {
        return this.noticeButton.isActive();
    }

    /**
     * On state is shown with the NoticeButton's alternate icon, and isNoticeOn reads that button's
     * active flag.
     */
    public final void turnNoticeOn() {
        this.noticeButton.setOnAltIcon();
    }

    public final void turnNoticeOff() {
        this.noticeButton.setOffIcon();
    }
}
