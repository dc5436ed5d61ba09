/*
 * Opens the article list for the tapped category. The category's union_name and union_id go as
 * string extras, which SkillAndExpListActivity uses for its title and its requests.
 */
package com.zaltano.princessmakeup.classes.topic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.UnionModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class UnionItemClickListener implements AdapterView.OnItemClickListener {
  final SkillAndExpActivity activity;

  UnionItemClickListener(SkillAndExpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The item at position must be a UnionModel, or the cast throws; SkillListCallback fills items
    // from the category model.
    String unionId = ValueUtils.toStr(((UnionModel) this.activity.items.get(position)).getValue("union_id"));
    String unionName = ValueUtils.toStr(((UnionModel) this.activity.items.get(position)).getValue("union_name"));

    Intent intent = new Intent(this.activity.context, SkillAndExpListActivity.class);
    intent.putExtra("union_name", unionName);
    intent.putExtra("union_id", unionId);
    this.activity.startActivity(intent);
  }
}
