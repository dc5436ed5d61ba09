package com.zaltano.princessmakeup.classes.topic;

import java.util.HashMap;
import java.util.Map;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

// 滚动到底部的事件处理.
// 当列表滚动到底部时，该方法会被调用，用来加载更多数据。
final class SkillLoadMore implements FooterLoadListener {
  final SkillAndExpListActivity listActivity;

  SkillLoadMore(SkillAndExpListActivity paramSkillAndExpListActivity) {
    this.listActivity = paramSkillAndExpListActivity;
  }

  @Override
  public final void onLoadMore() {
    // A result of 1 or less means nothing more to load. The next page keeps the current filters.
    int j = this.listActivity.listView.computePageCount(this.listActivity.model.pageSize);

    if (j > 1) {
      Map localMap = new HashMap();
      if (this.listActivity.id.equals("")) {
        localMap.put("union_id", this.listActivity.unionId);
      } else {
        localMap.put("id", this.listActivity.id);
      }

      localMap.put("page", new StringBuilder(String.valueOf(j)).toString());
      localMap.put("skin_level", this.listActivity.skinLevel);
      localMap.put("age_level", this.listActivity.ageLevel);
      localMap.put("price_level", this.listActivity.priceLevel);
      this.listActivity.loadData(localMap);
    }
  }
}
