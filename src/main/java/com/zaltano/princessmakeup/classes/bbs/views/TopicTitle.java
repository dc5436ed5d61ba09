/*
 * Inflates view_topic_title into itself and keeps its topicTitle text view; its only constructor
 * needs an AttributeSet, as when built from a layout file.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public class TopicTitle extends RelativeLayout {

    private TextView titleView;

    public TopicTitle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.view_topic_title, this);
        titleView = ((TextView) this.findViewById(R.id.topicTitle));
    }
}
