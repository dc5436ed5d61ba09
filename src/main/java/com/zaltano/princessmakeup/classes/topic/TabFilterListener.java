/*
 * Reacts to a filter tab choice by updating the matching level on the activity, retitling the tab
 * and reloading page 1 with all three filter levels.
 */
package com.zaltano.princessmakeup.classes.topic;

import com.zaltano.princessmakeup.classes.common.views.MultiDropDownTab;
import com.zaltano.princessmakeup.classes.common.views.OnMultiDropDownSingleItemSelectedListener;

import java.util.HashMap;
import java.util.Map;

final class TabFilterListener implements OnMultiDropDownSingleItemSelectedListener {
  final SkillAndExpListActivity listActivity;

  TabFilterListener(SkillAndExpListActivity listActivity) {
    this.listActivity = listActivity;
  }

  @Override
  public final void onItemSelected(MultiDropDownTab tab, int index) {
    Map params = new HashMap();

    if (this.listActivity.id.equals("")) {
      params.put("union_id", this.listActivity.unionId);
    } else {
      params.put("id", this.listActivity.id);
    }

    // A filter change restarts at page 1, so ProductListCallback clears the list before the new
    // results arrive.
    params.put("page", "1");
    params.put("skin_level", this.listActivity.skinLevel);
    params.put("age_level", this.listActivity.ageLevel);
    params.put("price_level", this.listActivity.priceLevel);

    // The index must fall inside that tab's option list. For skin, index 2 titles the tab "油性" and
    // sets skinLevel to "2". An unknown tab or an out-of-range index changes nothing, but the list
    // still reloads with the current levels.
    if ((tab.equals(this.listActivity.filterBar.getSkinTab()))
        && (this.listActivity.filterBar.getSkinOptions().size() > index)) {
      tab.setTitle(this.listActivity.skinLevelNames[index]);
      this.listActivity.skinLevel = new StringBuilder(String.valueOf(index)).toString();
      // The map already holds the old level, so this put replaces it.
      params.put("skin_level", this.listActivity.skinLevel);

    } else if ((tab.equals(this.listActivity.filterBar.getAgeTab())) &&
        (this.listActivity.filterBar.getAgeOptions().size() > index)) {
      tab.setTitle(this.listActivity.ageLevelNames[index]);
      this.listActivity.ageLevel = new StringBuilder(String.valueOf(index)).toString();
      params.put("age_level", this.listActivity.ageLevel);

    } else if ((tab.equals(this.listActivity.filterBar.getPriceTab())) &&
        (this.listActivity.filterBar.getPriceOptions().size() > index)) {
      tab.setTitle(this.listActivity.priceLevelNames[index]);
      this.listActivity.priceLevel = new StringBuilder(String.valueOf(index)).toString();
      params.put("price_level", this.listActivity.priceLevel);
    }

    this.listActivity.loadData(params);
  }
}
