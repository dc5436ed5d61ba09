/*
 * Request callback for the article list's loads. onStart shows both loading indicators and, when
 * the requested page is 1 or less, empties the list. onFinish reveals the list, appends the
 * model's items, refreshes the adapter, and shows no more once the model's page reaches its page
 * count.
 */
package com.zaltano.princessmakeup.classes.topic;

import android.view.View;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.Map;

final class ProductListCallback extends RequestCallback {
  final SkillAndExpListActivity activity;
  private final Map params;

  ProductListCallback(SkillAndExpListActivity activity, Map params) {
    this.activity = activity;
    this.params = params;
  }

  @Override
  public final void onStart() {
    this.activity.titleBar.showLoading();
    this.activity.listView.showLoading();

    if (ValueUtils.toInt(this.params.get("page")) <= 1) {
      this.activity.items.clear();
      this.activity.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onFinish() {
    AppDialogs.hideView(2131558839);
    this.activity.listView.setVisibility(View.VISIBLE);
    this.activity.titleBar.hideLoading();
    // Items are appended here, so without the first-page clear in onStart a reload would repeat
    // rows.
    this.activity.items.addAll(this.activity.model.getItems());
    this.activity.adapter.notifyDataSetChanged();

    if (this.activity.model.page >= this.activity.model.pages) {
      this.activity.listView.showNoMore();
    }
  }
}
