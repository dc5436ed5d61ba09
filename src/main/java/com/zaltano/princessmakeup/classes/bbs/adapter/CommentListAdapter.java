/*
 * Adapts a list of Post objects to comment rows. Each row inflates R.layout.b_comment once, and
 * getView hands the Post and its position to the UBBSCommentView inside the row, which does all
 * the binding.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.bbs.views.UBBSCommentView;

import java.util.List;

public final class CommentListAdapter extends ArrayAdapter {
    private Activity activity;

    public CommentListAdapter(BaseActivity activity, List items) {
        super(activity, 0, items);
        this.activity = activity;
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are plain positions, so an id names a slot, not a particular post.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.b_comment, null);
            // The row is its own tag, so the recycled branch gets back the same view it was given.
            view.setTag(view);
        } else {
            view = (View) view.getTag();
        }
        Post item = (Post) getItem(position);
        ((UBBSCommentView) view.findViewById(R.id.commentView)).bindData(position, item);
        return view;
    }
}
