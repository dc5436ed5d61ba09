package com.zaltano.princessmakeup.classes.topic;

import com.zaltano.princessmakeup.classes.common.views.MultiDropDownTab;
import com.zaltano.princessmakeup.classes.common.views.OnMultiDropDownSingleItemSelectedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Any filter change reloads page 1 with all three current levels. Only the tab that was touched is
 * updated.
 */
final class TabFilterListener implements OnMultiDropDownSingleItemSelectedListener {
  final SkillAndExpListActivity listActivity;

  TabFilterListener(SkillAndExpListActivity paramSkillAndExpListActivity) {
    this.listActivity = paramSkillAndExpListActivity;
  }

  @Override
  public final void onItemSelected(MultiDropDownTab paramMultiDropDownTab, int paramInt) {
    Map localMap = new HashMap();

    if (this.listActivity.id.equals("")) {
      localMap.put("union_id", this.listActivity.unionId);
    } else {
      localMap.put("id", this.listActivity.id);
    }

    localMap.put("page", "1");
    localMap.put("skin_level", this.listActivity.skinLevel);
    localMap.put("age_level", this.listActivity.ageLevel);
    localMap.put("price_level", this.listActivity.priceLevel);

    // The bound check keeps an out-of-range index from changing the level. The request still runs
    // with the previous values.
    if ((paramMultiDropDownTab.equals(this.listActivity.filterBar.getSkinTab()))
        && (this.listActivity.filterBar.getSkinOptions().size() > paramInt)) {
      paramMultiDropDownTab.setTitle(this.listActivity.skinLevelNames[paramInt]);
      this.listActivity.skinLevel = new StringBuilder(String.valueOf(paramInt)).toString();
      localMap.put("skin_level", this.listActivity.skinLevel);

    } else if ((paramMultiDropDownTab.equals(this.listActivity.filterBar.getAgeTab())) &&
        (this.listActivity.filterBar.getAgeOptions().size() > paramInt)) {
      paramMultiDropDownTab.setTitle(this.listActivity.ageLevelNames[paramInt]);
      this.listActivity.ageLevel = new StringBuilder(String.valueOf(paramInt)).toString();
      localMap.put("age_level", this.listActivity.ageLevel);

    } else if ((paramMultiDropDownTab.equals(this.listActivity.filterBar.getPriceTab())) &&
        (this.listActivity.filterBar.getPriceOptions().size() > paramInt)) {
      paramMultiDropDownTab.setTitle(this.listActivity.priceLevelNames[paramInt]);
      this.listActivity.priceLevel = new StringBuilder(String.valueOf(paramInt)).toString();
      localMap.put("price_level", this.listActivity.priceLevel);
    }

    this.listActivity.loadData(localMap);
  }
}
