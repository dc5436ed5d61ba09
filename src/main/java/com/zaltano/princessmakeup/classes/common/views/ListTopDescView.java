/*
 * Header view with a title line and a description line inflated from list_top_desc_view. The title
 * can come from the first ListTopDesc XML attribute, and text and colors are set through the
 * setters.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public class ListTopDescView extends RelativeLayout {
    private TextView titleView, descView;

    public ListTopDescView(Context context) {
        super(context);
        initView();
    }

    public ListTopDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Reads index 0 of the ListTopDesc styleable as the title. Any exception while reading is
        // printed, and the title keeps its inflated text.
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListTopDesc);
            String title = array.getString(0);
            array.recycle();
            titleView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_top_desc_view, this);
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.description);
    }

    public final void showDescription() {
        // Only this method changes the description's visibility, and nothing hides it again.
        descView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one color to both lines; setDescColor changes only the description.
     */
    public final void setTextColorAll(int color) {
        titleView.setTextColor(color);
        descView.setTextColor(color);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setDescText(String text) {
        descView.setText(text);
    }

    public final void setDescColor(int color) {
        descView.setTextColor(color);
    }
}
