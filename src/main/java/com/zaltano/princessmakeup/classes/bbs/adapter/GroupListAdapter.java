/*
 * Adapts GroupModel items to group rows with an icon, a name, a summary and a join or leave
 * button. Each row keeps a GroupViewHolder in its tag. The join area gets a JoinClickListener,
 * whose JoinCallback later updates that same holder. A list holding a single null item stands for
 * an empty list and shows a cached placeholder.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.alarm.GroupModel;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.List;

public final class GroupListAdapter extends ArrayAdapter {
    public static int MODE_DEFAULT = 1;
    public static int MODE_DETAIL = 2;
    private DisplayImageOptions avatarOptions;
    private com.nostra13.universalimageloader.core.assist.ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.default_image);
    private Activity activity;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    /**
     * This field default is overwritten in both constructors: the two-argument one sets
     * MODE_DETAIL, and the three-argument one then sets whatever mode is passed.
     */
    private int mode = MODE_DEFAULT;
    private View emptyView;

    public GroupListAdapter(Activity activity, List items) {
        super(activity, 0, items);
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
        this.avatarOptions = ImageLoader.getAvatarOptions();
        this.mode = MODE_DETAIL;
    }

    public GroupListAdapter(Activity activity, List items, int mode) {
        this(activity, items);
        this.mode = mode;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        GroupModel item = (GroupModel) getItem(position);
        // A list holding only a null item means there is nothing to show. The placeholder is
        // inflated once, and the same instance is returned on every later call.
        if (this.getCount() == 1 && item == null) {
            if (this.emptyView == null) {
                this.emptyView = activity.getLayoutInflater().inflate(R.layout.h_empty, null);
            }
            view = this.emptyView;
        } else {
            GroupViewHolder holder;

            // The placeholder has no tag, so when it comes back as a recycled view it is replaced
            // by a freshly inflated row instead of being cast.
            if (view == null || view.getTag() == null) {
                view = activity.getLayoutInflater().inflate(R.layout.b_groupitem, null);
                holder = new GroupViewHolder(this, view);
                view.setTag(holder);
            } else {
                holder = (GroupViewHolder) view.getTag();
            }
            if (holder != null) {
                try {
                    holder.adapter.imageLoader.displayImage(ValueUtils.toStr(item.getValue(GroupModel.ICON)), holder.avatar, holder.adapter.avatarOptions, holder.adapter.loadingListener);
                    holder.titleView.setText(ValueUtils.toStr(item.getValue(GroupModel.GROUP_NAME)));
                    // Detail mode always shows the summary, filled with the subject. Otherwise the
                    // description is shown, and it is hidden only when its raw value equals the
                    // empty string.
                    if (MODE_DETAIL == holder.adapter.mode) {
                        holder.summaryView.setVisibility(View.VISIBLE);
                        holder.summaryView.setText(ValueUtils.toStr(item.getValue(GroupModel.SUBJECT)));
                    } else {
                        if (item.getValue(GroupModel.GROUP_DESC).equals(""))
                            holder.summaryView.setVisibility(View.GONE);
                        else
                            holder.summaryView.setVisibility(View.VISIBLE);
                        holder.summaryView.setText(ValueUtils.toStr(item.getValue(GroupModel.GROUP_DESC)));
                    }
                    // join_relation picks the button: "1" shows the leave style, "0" the join
                    // style, and anything else hides it. The label reads 退出 only for "1".
                    String joinRelation = ValueUtils.toStr(item.getValue("join_relation"));
                    holder.joinButton.setVisibility(View.VISIBLE);
                    if (joinRelation.equals("1"))
                        holder.joinButton.setBackgroundResource(R.drawable.button_thread_unjoin);
                    else if (joinRelation.equals("0"))
                        holder.joinButton.setBackgroundResource(R.drawable.button_thread_join);
                    else
                        holder.joinButton.setVisibility(View.GONE);
                    holder.joinButton.setText(joinRelation.equals("1") ? "退出" : "加入");
                    // New listeners are made on every bind, so they hold this row's holder and
                    // current item rather than those of an earlier binding of a recycled view.
                    holder.joinArea.setOnTouchListener(new HolderTouchListener(holder));
                    holder.joinArea.setOnClickListener(new JoinClickListener(holder, item));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }
        return view;
    }
}
