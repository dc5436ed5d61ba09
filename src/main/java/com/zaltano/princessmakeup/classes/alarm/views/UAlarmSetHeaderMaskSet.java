/*
 * Header row whose single clickable view opens the mask calculator screen through
 * MaskSetClickListener. Both constructors inflate the layout, so the row works whether it is built
 * in code or from XML.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class UAlarmSetHeaderMaskSet extends LinearLayout {
    private View clickView;

    public UAlarmSetHeaderMaskSet(Context context) {
        super(context);
        initView();
    }

    public UAlarmSetHeaderMaskSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(2130903245, this);
        this.clickView = findViewById(2131558993);
        this.clickView.setOnClickListener(new MaskSetClickListener(this));
    }
}
