/*
 * A ListView whose first and last visible positions are shifted to exclude header and footer rows;
 * negative results collapse to -1.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PLListView extends ListView {
    private static int visibleOffset = 0;

    public PLListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public PLListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public int getFirstVisiblePosition(){
        int i = super.getFirstVisiblePosition();
        // With 2 headers, a first position of 5 becomes 3, and position 0 stays 0.
        if (i < 0)
            i = -1;
        else if (i <= 0)
            i = 0;
        else
            i -= getHeaderViewsCount();
        return i;
    }

    @Override
    public int getLastVisiblePosition(){
        int i = super.getLastVisiblePosition();
        if (i < 0)
            i = -1;
        else if(i < getAdapter().getCount() -1)
            i -= getHeaderViewsCount();
        else
            i -= (getHeaderViewsCount() + getFooterViewsCount());
        return i;
    }

}
