/*
 * Shows one alarm as a row with an icon, a title, a subtitle and a NoticeButton. The XML
 * constructor fills the row from CosmeClockSet attributes. bindItem later replaces that content
 * with an AlarmScheduler's state, type icon and texts. setNoticeListener passes toggle events to
 * the caller.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.NoticeButton;
import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;

public class UAlarmSetView extends RelativeLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private NoticeButton noticeButton;

    public UAlarmSetView(Context context) {
        super(context);
        initView();
    }

    public UAlarmSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Attribute index 0 is the icon resource with a default of 0, and indexes 1 and 2 are the
        // title and subtitle. Any failure is printed and swallowed, so the row keeps what initView
        // inflated.
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CosmeClockSet);
            int icon = ta.getResourceId(0, 0);
            String title = ta.getString(1);
            String subtitle = ta.getString(2);
            ta.recycle();
            this.iconView.setImageResource(icon);
            this.titleView.setText(title);
            this.subtitleView.setText(subtitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(2130903102, this);
        this.iconView = (ImageView) findViewById(2131558472);
        this.titleView = (TextView) findViewById(2131558628);
        this.subtitleView = (TextView) findViewById(2131558428);
        this.noticeButton = (NoticeButton) findViewById(2131558629);
    }

    /**
     * An enabled alarm shows the button's alternate icon and a disabled one the off icon.
     */
    public final void bindItem(AlarmScheduler alarm) {
        if (alarm.isEnabled()) {
            this.noticeButton.setOnAltIcon();
        } else {
            this.noticeButton.setOffIcon();
        }
        String type = alarm.getType();
        // Looks up the alarm type in smallIconMap and falls back to a fixed drawable when the type
        // has no entry.
        this.iconView.setImageResource(AlarmScheduler.smallIconMap.containsKey(type) ? ((Integer) AlarmScheduler.smallIconMap.get(type)).intValue() : 2130837930);
        this.titleView.setText(alarm.getTitle());
        this.subtitleView.setText(alarm.getDesc());
    }

    public final void setNoticeListener(NoticeButtonListener listener) {
        this.noticeButton.setListener(listener);
    }
}
