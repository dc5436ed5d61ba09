/*
 * Header row that shows a single time and a label. The time is held only as text in the
 * ClockTextView, either formatted from millis by ValueUtils.formatDuration or set directly. Both
 * constructors inflate the layout, so the setters work whichever constructor built the view.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.classes.common.views.ClockTextView;
import com.zaltano.princessmakeup.helpers.ValueUtils;

public class UAlarmSetHeaderTimeSet extends RelativeLayout {
    private ClockTextView timeView;
    private TextView labelView;

    public UAlarmSetHeaderTimeSet(Context context) {
        super(context);
        initView();
    }

    public UAlarmSetHeaderTimeSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(2130903247, this);
        this.timeView = (ClockTextView) findViewById(2131558427);
        this.labelView = (TextView) findViewById(2131558643);
    }

    public final ClockTextView getTimeView() {
        return this.timeView;
    }

    /**
     * Writes the formatted text only; this class has no getter that reads the time back.
     */
    public final void setTimeMillis(long millis) {
        this.timeView.setText(ValueUtils.formatDuration(millis));
    }

    public final void setTimeText(String text) {
        this.timeView.setText(text);
    }

    /**
     * The label starts empty or with the layout's text, and only changes through this setter.
     */
    public final void setLabelText(String text) {
        this.labelView.setText(text);
    }
}
