/*
 * Holds one group row's child views, found once when the row is inflated, plus the owning adapter.
 * The binding code and the join callback reach its loader, options and mode through that adapter.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public final class GroupViewHolder {
    final GroupListAdapter adapter;
    ImageView avatar;
    TextView titleView;
    TextView summaryView;
    TextView timeView;
    View joinArea;
    Button joinButton;

    public GroupViewHolder(GroupListAdapter adapter, View view) {
        this.adapter = adapter;
        this.avatar = (ImageView) view.findViewById(R.id.icon);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.summaryView = (TextView) view.findViewById(R.id.summary);
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.joinArea = view.findViewById(R.id.joinArea);
        // The join button is searched for inside the join area, so the layout must nest it there.
        this.joinButton = (Button) this.joinArea.findViewById(R.id.joinButton);
    }
}
