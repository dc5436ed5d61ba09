/*
 * Handles the server reply to a join or leave request for one group row. It updates the row's
 * button, the GroupModel's join relation and the stale flags of the user's group and thread lists.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.widget.Toast;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.GroupModel;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.request.MyGroupListState;
import com.zaltano.princessmakeup.request.MyThreadListState;

final class JoinCallback extends RequestCallback {
    final JoinClickListener joinListener;
    private final GroupModel group;

    JoinCallback(JoinClickListener joinListener, GroupModel group) {
        super();
        this.joinListener = joinListener;
        this.group = group;
    }

    @Override
    public final void onStart() {
        AppDialogs.showAnimatedToast("正在请求...", 0);
    }

    @Override
    public final void onResult(String result, String message) {
        AppDialogs.hideView(R.id.loading);
        // "1" means the user is now a member: the button switches to leave, and both the group and
        // thread lists are marked stale.
        if (result.equals("1")) {
            joinListener.holder.joinButton.setBackgroundResource(R.drawable.button_thread_unjoin);
            joinListener.holder.joinButton.setText("退出");
            group.setJoinRelation("1");
            MyGroupListState.markStale();
            MyThreadListState.markStale();
            return;
        }

        // "2" means the user has left: the button switches back to join, and only the group list
        // is marked stale.
        if (result.equals("2")) {
            joinListener.holder.joinButton.setBackgroundResource(R.drawable.button_thread_join);
            joinListener.holder.joinButton.setText("加入");
            group.setJoinRelation("0");
            MyGroupListState.markStale();
            return;
        }

        // Any other result shows the server message as a short toast, using the adapter's context.
        ToastUtils.makeText(joinListener.holder.adapter.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
