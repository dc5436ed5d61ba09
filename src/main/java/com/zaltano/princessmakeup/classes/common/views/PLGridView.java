/*
 * A GridView that adds nothing to its parent class beyond two constructors, both of which take
 * attributes, so an AttributeSet is needed to create it.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PLGridView extends GridView {
    private int scrollOffset = 0;
    public PLGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public PLGridView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
}
