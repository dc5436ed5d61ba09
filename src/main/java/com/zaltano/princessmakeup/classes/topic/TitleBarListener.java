package com.zaltano.princessmakeup.classes.topic;

import android.content.Intent;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class TitleBarListener implements DialogButtonListener {
  final SkillAndExpListActivity listActivity;

  TitleBarListener(SkillAndExpListActivity paramSkillAndExpListActivity) {
    this.listActivity = paramSkillAndExpListActivity;
  }

  @Override
  public final void leftBtnClicked() {
    this.listActivity.finish();
  }

  /**
   * Only ids "1" and "2" have a category page. Other ids do nothing here.
   */
  @Override
  public final void rightBtnClicked() {
    if (this.listActivity.id.equals("1")) {
      Intent localIntent1 = new Intent(this.listActivity.context, SkillAndExpActivity.class);
      localIntent1.putExtra("title", "护肤心得");
      this.listActivity.startActivity(localIntent1);

    } else if (this.listActivity.id.equals("2")) {
      Intent localIntent2 = new Intent(this.listActivity.context, SkillAndExpActivity.class);
      localIntent2.putExtra("title", "彩妆秘籍");
      this.listActivity.startActivity(localIntent2);
    }
  }
}
