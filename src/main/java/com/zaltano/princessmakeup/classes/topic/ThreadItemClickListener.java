package com.zaltano.princessmakeup.classes.topic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.PostModel;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * Opens the thread detail for the tapped post. Any failure, such as a footer row position or a
 * wrong item type, is only logged.
 */
final class ThreadItemClickListener implements AdapterView.OnItemClickListener {
  final SkillAndExpListActivity listActivity;

  ThreadItemClickListener(SkillAndExpListActivity paramSkillAndExpListActivity) {
    this.listActivity = paramSkillAndExpListActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    try {
      PostModel localPostModel = (PostModel) this.listActivity.items.get(paramInt);
      int i = ValueUtils.toInt(localPostModel.getValue("tid"));
      Intent localIntent = new Intent();
      localIntent.setClass(this.listActivity.context, BBSThreadDetailActivity.class);
      localIntent.putExtra("tid", i);
      this.listActivity.startActivity(localIntent);

      return;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
