/*
 * A single day's toggle row with a label and a NoticeButton. The XML constructor reads the label
 * from attribute index 0. Callers switch the button's icon with turnNoticeOn and turnNoticeOff,
 * and the button reports its events to the listener passed in. This class keeps no on/off state of
 * its own.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.NoticeButton;
import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;

public class WeekSetItem extends RelativeLayout {
    private NoticeButton noticeButton;
    private TextView labelView;

    public WeekSetItem(Context context) {
        super(context);
        initView();
    }

    public WeekSetItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation happens first so that labelView exists before the attribute text is applied.
        // Any failure reading the attribute is printed and swallowed.
        initView();
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeekSetItem);
            String label = ta.getString(0);
            ta.recycle();
            this.labelView.setText(label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(2130903249, this);
        this.labelView = (TextView) findViewById(2131558998);
        this.noticeButton = (NoticeButton) findViewById(2131558629);
    }

    /**
     * On is shown with the button's alternate icon, matching the other notice rows in this
     * package.
     */
    public final void turnNoticeOn() {
        this.noticeButton.setOnAltIcon();
    }

    public final void setNoticeListener(NoticeButtonListener listener) {
        this.noticeButton.setListener(listener);
    }

    public final void turnNoticeOff() {
        this.noticeButton.setOffIcon();
    }
}
