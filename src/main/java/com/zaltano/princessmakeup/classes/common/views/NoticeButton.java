/*
 * A compound button that inflates its layout and shows one of two states. When active, the on icon
 * and the active indicator are visible; when idle, the off icon and the idle indicator are
 * visible. Click and touch handling go to listener objects built in initView, which both
 * constructors call before any setter can be used. isActive reads the state back from the active
 * indicator's visibility.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

public class NoticeButton extends RelativeLayout {
    private ImageView iconView;
    private ImageView idleIconView;
    private ImageView activeIconView;
    NoticeButtonListener listener;
    double downX = 0.0;
    double downY = 0.0;
    /**
     * Set in initView to 13 dip converted to pixels.
     */
    double moveThreshold = 0.0;
    boolean dragging = false;
    NoticeButton selfRef = this;

    public NoticeButton(Context context) {
        super(context);
        initView();
    }

    public NoticeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.notice_button, this);
        iconView = (ImageView) findViewById(R.id.notice_btn_icon);
        idleIconView = (ImageView) findViewById(R.id.notice_btn_idle_icon);
        activeIconView = (ImageView) findViewById(R.id.notice_btn_active_icon);
        moveThreshold = DisplayUtils.dipToPx(getContext(), 13.0F);
        setOnClickListener(new NoticeButtonClickListener(this));
        setOnTouchListener(new NoticeButtonTouchListener(this));
    }

    public final void setListener(NoticeButtonListener listener) {
        this.listener = listener;
    }

    public final boolean isActive() {
        // True after setOnIcon or setOnAltIcon and false after setOffIcon; before any of these
        // calls, it depends on the inflated layout.
        return activeIconView.getVisibility() == View.VISIBLE;
    }

    public final void setOnIcon() {
        iconView.setImageResource(R.drawable.btn_notice_big_on);
        activeIconView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so switching states does
        // not shift the layout.
        idleIconView.setVisibility(View.INVISIBLE);
    }

    public final void setOnAltIcon() {
        // Same as setOnIcon except for the icon drawable.
        iconView.setImageResource(R.drawable.btn_notice_big_on_b);
        activeIconView.setVisibility(View.VISIBLE);
        idleIconView.setVisibility(View.INVISIBLE);
    }

    public final void setOffIcon() {
        iconView.setImageResource(R.drawable.btn_notice_big_off);
        idleIconView.setVisibility(View.VISIBLE);
        activeIconView.setVisibility(View.INVISIBLE);
    }
}
