/*
 * Keeps the category grid of SkillAndExpActivity in step with its model. Both onStart and onFinish
 * replace items with the model's current categories and refresh the adapter. onStart also shows
 * the title bar's loading indicator, and onFinish hides it.
 */
package com.zaltano.princessmakeup.classes.topic;

import com.zaltano.princessmakeup.callback.RequestCallback;

final class SkillListCallback extends RequestCallback {
  final SkillAndExpActivity activity;

  SkillListCallback(SkillAndExpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    this.activity.titleBar.showLoading();
    this.activity.items.clear();
    this.activity.items.addAll(this.activity.model.getCategories());
    this.activity.adapter.notifyDataSetChanged();
  }

  @Override
  public final void onFinish() {
    this.activity.titleBar.hideLoading();
    this.activity.items.clear();
    this.activity.items.addAll(this.activity.model.getCategories());
    this.activity.adapter.notifyDataSetChanged();
  }
}
