package com.zaltano.princessmakeup.classes.topic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.UnionModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * Opens the article list for the tapped union, passing its name and id as extras.
 */
final class UnionItemClickListener implements AdapterView.OnItemClickListener {
  final SkillAndExpActivity activity;

  UnionItemClickListener(SkillAndExpActivity paramSkillAndExpActivity) {
    this.activity = paramSkillAndExpActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    String str1 = ValueUtils.toStr(((UnionModel) this.activity.items.get(paramInt)).getValue("union_id"));
    String str2 = ValueUtils.toStr(((UnionModel) this.activity.items.get(paramInt)).getValue("union_name"));

    Intent localIntent = new Intent(this.activity.context, SkillAndExpListActivity.class);
    localIntent.putExtra("union_name", str2);
    localIntent.putExtra("union_id", str1);
    this.activity.startActivity(localIntent);
  }
}
