/*
 * Renders one header row from list_item_title: a title text plus an active-sign view that select
 * shows and deselect removes from layout, each also setting the title colour.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public class TitleBarListItem extends LinearLayout {
    private View indicator;
    private TextView titleView;

    public TitleBarListItem(Context context) {
        super(context);
        this.initViews();
    }

    public TitleBarListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When built from XML, attribute 0 picks the selected state (default false) and attribute
        // 1 the title; initViews must already have run because select, deselect and setText use
        // its fields.
        this.initViews();
        try {
            TypedArray v = context.obtainStyledAttributes(attributeSet,
                    R.styleable.TitleBarListItem);
            boolean isActive = v.getBoolean(0, false);
            String title = v.getString(1);
            if (isActive) {
                select();
            } else {
                deselect();
            }
            titleView.setText(title);
            v.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_title, this);
        indicator = this.findViewById(R.id.activeSign);
        titleView = ((TextView) this.findViewById(R.id.title));
    }

    public final void select() {
        titleView.setTextColor(-3381607);
        indicator.setVisibility(View.VISIBLE);
    }

    public final void deselect() {
        titleView.setTextColor(-16777216);
        indicator.setVisibility(View.GONE);
    }
}
