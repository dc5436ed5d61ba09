/*
 * Title bar handler for the article list. The left button closes the screen, and the right button
 * opens the category grid for the two fixed sections.
 */
package com.zaltano.princessmakeup.classes.topic;

import android.content.Intent;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class TitleBarListener implements DialogButtonListener {
  final SkillAndExpListActivity listActivity;

  TitleBarListener(SkillAndExpListActivity listActivity) {
    this.listActivity = listActivity;
  }

  @Override
  public final void leftBtnClicked() {
    this.listActivity.finish();
  }

  @Override
  public final void rightBtnClicked() {
    // Id "1" opens the grid titled "护肤心得" and id "2" the grid titled "彩妆秘籍", which
    // SkillAndExpActivity maps to category id 2. Any other id, including an empty one for
    // union-based lists, does nothing.
    if (this.listActivity.id.equals("1")) {
      Intent intent = new Intent(this.listActivity.context, SkillAndExpActivity.class);
      intent.putExtra("title", "护肤心得");
      this.listActivity.startActivity(intent);

    } else if (this.listActivity.id.equals("2")) {
      Intent intent = new Intent(this.listActivity.context, SkillAndExpActivity.class);
      intent.putExtra("title", "彩妆秘籍");
      this.listActivity.startActivity(intent);
    }
  }
}
