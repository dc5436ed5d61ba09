/*
 * An empty LinearLayout subclass that only passes its context and XML attributes to the
 * superclass.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyDropDownList extends LinearLayout {

    public MyDropDownList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
