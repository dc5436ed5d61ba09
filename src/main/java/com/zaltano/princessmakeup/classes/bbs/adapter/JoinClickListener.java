package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.GroupModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.request.PostSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a join request for one group when its join area is tapped.
 */
final class JoinClickListener implements View.OnClickListener {
    final GroupViewHolder holder;
    private final GroupModel group;

    JoinClickListener(GroupViewHolder holder, GroupModel group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing while a login is needed. Otherwise it posts "actjoin" with the group
        // id, and the callback updates this row.
        Cosmeapp.getInstance();
        if (!Cosmeapp.needsLogin()) {
            Map params = new HashMap<String,String>();
            params.put("group_id", ValueUtils.toStr(group.getValue(GroupModel.GROUP_ID)));
            PostSender.submitRequest("actjoin", params, new JoinCallback(this, group));
        }
    }
}
