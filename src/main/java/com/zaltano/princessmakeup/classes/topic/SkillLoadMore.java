/*
 * Builds the request for the next page of the article list, carrying the section key and all three
 * current filter levels, and passes it to loadData.
 */
package com.zaltano.princessmakeup.classes.topic;

import java.util.HashMap;
import java.util.Map;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

// 滚动到底部的事件处理.
// 当列表滚动到底部时，该方法会被调用，用来加载更多数据。
final class SkillLoadMore implements FooterLoadListener {
  final SkillAndExpListActivity listActivity;

  SkillLoadMore(SkillAndExpListActivity listActivity) {
    this.listActivity = listActivity;
  }

  @Override
  public final void onLoadMore() {
    int nextPage = this.listActivity.listView.computePageCount(this.listActivity.model.pageSize);

    // A result of 1 or less starts no request, because page 1 is loaded by onResume and by the
    // filter tabs.
    if (nextPage > 1) {
      Map params = new HashMap();
      if (this.listActivity.id.equals("")) {
        params.put("union_id", this.listActivity.unionId);
      } else {
        params.put("id", this.listActivity.id);
      }

      // The page is sent as a decimal string, for example "3".
      params.put("page", new StringBuilder(String.valueOf(nextPage)).toString());
      params.put("skin_level", this.listActivity.skinLevel);
      params.put("age_level", this.listActivity.ageLevel);
      params.put("price_level", this.listActivity.priceLevel);
      this.listActivity.loadData(params);
    }
  }
}
