/*
 * Opens BBSThreadDetailActivity for the tapped article and passes its tid as an int extra. Any
 * exception is printed and the tap is ignored; this covers a position outside items and an item
 * that is not a PostModel.
 */
package com.zaltano.princessmakeup.classes.topic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.PostModel;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ThreadItemClickListener implements AdapterView.OnItemClickListener {
  final SkillAndExpListActivity listActivity;

  ThreadItemClickListener(SkillAndExpListActivity listActivity) {
    this.listActivity = listActivity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    try {
      PostModel post = (PostModel) this.listActivity.items.get(position);
      int tid = ValueUtils.toInt(post.getValue("tid"));
      Intent intent = new Intent();
      intent.setClass(this.listActivity.context, BBSThreadDetailActivity.class);
      intent.putExtra("tid", tid);
      this.listActivity.startActivity(intent);

      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
