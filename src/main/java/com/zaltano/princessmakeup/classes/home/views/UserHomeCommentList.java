/*
 * Builds a review section from the user_home_comment_list layout: a header, a count, a more button
 * and an inner list whose taps go to CommentItemClickListener. That listener reads the
 * package-visible items list by position. Both constructors create items before inflating, so the
 * list exists for the click listener.
 */
package com.zaltano.princessmakeup.classes.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

import java.util.ArrayList;
import java.util.List;

public class UserHomeCommentList extends LinearLayout {
    public UserHomeCommentList(Context context) {
        super(context);
        items = new ArrayList();
        initViews();
    }

    public UserHomeCommentList(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        items = new ArrayList();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_home_comment_list, this);
        // In the layout editor no views are looked up, so the view fields stay null there and the
        // setters below throw NullPointerException if called.
        if (!isInEditMode()) {
            titleView = (TextView)findViewById(R.id.title_view);
            headerText = (TextView)findViewById(R.id.header_text);
            countView = (TextView)findViewById(R.id.count_text);
            commentButton = (TextView)findViewById(R.id.more_button);
            listView = (ListView)findViewById(R.id.inner_list_view);
            timeView = (TextView)findViewById(R.id.time_text);
            titleView.setBackgroundResource(R.drawable.tab_center_bg);
            setHeaderText("点评");
            listView.setOnItemClickListener(new CommentItemClickListener(this));
        }
    }

    public final void setCommentButtonListener(View.OnClickListener onclicklistener) {
        commentButton.setOnClickListener(onclicklistener);
    }

    public final void setHeaderText(String s) {
        headerText.setText(s);
    }

    /**
     * CommentItemClickListener reads this list by click position and casts its entries to
     * ReviewModel; it starts empty.
     */
    List  items;
    private ListView listView;
    private TextView headerText;
    private TextView countView;
    private TextView commentButton;
    private TextView timeView;
    private TextView titleView;
}
