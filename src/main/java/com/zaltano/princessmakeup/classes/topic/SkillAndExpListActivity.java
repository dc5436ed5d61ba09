/*
 * Lists the articles of one section, chosen by either a union_id or an id extra, and offers skin,
 * age and price filters. onResume loads page 1 and installs the load-more and item-click
 * listeners. TabFilterListener and SkillLoadMore build their own request maps from the filter
 * state kept in skinLevel, ageLevel and priceLevel. Every load goes through loadData, which pairs
 * a ProductListCallback with a UnionListTask over the shared PageResult model.
 */
package com.zaltano.princessmakeup.classes.topic;

import android.os.Bundle;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.common.views.MultiDropDownSingleList;
import com.zaltano.princessmakeup.classes.topic.adapter.TopicListAdapter;
import com.zaltano.princessmakeup.net.topic.PageResult;
import com.zaltano.princessmakeup.net.topic.UnionListTask;
import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 彩妆秘籍/护肤心得内的文章列表组件.
 *
 */
public class SkillAndExpListActivity extends BaseActivity {
  ArrayList items = new ArrayList();
  TopicListAdapter adapter;
  FooterMoreListView listView;
  PageResult model = new PageResult();
  MultiDropDownSingleList filterBar;
  /**
   * Tab titles are indexed by option position; the chosen index, written as a string, becomes the
   * matching level.
   */
  String[] skinLevelNames = new String[] { "按肤质", "干性", "油性", "中性", "混合性", "敏感性" };
  String[] ageLevelNames = new String[] { "按年龄", "< 20岁", "21-25", "26-30", "30-40", "> 40岁" };
  String[] priceLevelNames = new String[] { "按价格", "平价", "大众", "高端" };
  /**
   * Each level is the decimal index of the chosen option; "0" matches index 0, the tab's heading
   * entry.
   */
  String skinLevel = "0";
  String ageLevel = "0";
  String priceLevel = "0";
  /**
   * At most one of unionId and id is read from the intent, with union_id checked first. Requests
   * send id whenever it is non-empty and union_id otherwise.
   */
  String unionId = "";
  String id = "";

  @Override
  public final void showTitle() {
    String title = getIntent().getStringExtra("union_name");
    titleBar.setTitle(title);

    // ID为1或2的专区为固定的内容推荐栏目，分别为“护肤心得”，“彩妆秘籍”。
    if (id.equals("1") || id.equals("2")) {
      titleBar.setRightButtonText("分类");
    } else {
      titleBar.setRightButtonImage(2130838040);
    }

    titleBar.setListener(new TitleBarListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(2130903078);
    listView = (FooterMoreListView) findViewById(R.id.topic_list_view);
    listView.setVisibility(View.GONE);
    filterBar = (MultiDropDownSingleList) findViewById(R.id.topic_list_tabs);
    adapter = new TopicListAdapter(this, this.items);
    listView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    if (getIntent().hasExtra("union_id")) {
      this.unionId = getIntent().getStringExtra("union_id");
    } else if (getIntent().hasExtra("id")) {
      this.id = getIntent().getStringExtra("id");
    }

    filterBar.initView();
    filterBar.bindListeners(new TabFilterListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();

    // Every resume reloads page 1 without sending any filter level and creates both listeners
    // again, while the filter fields keep their last values.
    if (isNetworkAvailable()) {
      Map map = new HashMap();
      if (id.equals("")) {
        map.put("union_id", this.unionId);
      } else {
        map.put("id", this.id);
      }

      map.put("page", "1");
      loadData(map);
      listView.setLoadMoreListener(new SkillLoadMore(this));
      listView.setOnItemClickListener(new ThreadItemClickListener(this));
    }
  }

  /**
   * The listener clears the list on page 1 before the task starts, so its onStart must come
   * first.
   */
  public final void loadData(Map params) {
    LoadCallback listener = new ProductListCallback(this, params);
    listener.onStart();
    // The model is shared by all loads, so the callback reads the newest page and page count from
    // it in onFinish.
    new UnionListTask(this.model, params, listener).execute(100);
  }
}
