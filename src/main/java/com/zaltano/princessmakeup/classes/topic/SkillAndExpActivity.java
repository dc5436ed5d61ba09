/*
 * Shows a grid of categories for one of two sections and loads it each time the screen resumes.
 * onResume picks the category id from the "title" extra and asks CategoryListManager to load, with
 * SkillListCallback copying the model's categories into items. Tapping a cell opens that
 * category's article list through UnionItemClickListener.
 */
package com.zaltano.princessmakeup.classes.topic;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.topic.adapter.UnionListAdapter;
import com.zaltano.princessmakeup.net.topic.CategoryListManager;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.util.ArrayList;

/**
 * 彩妆秘籍，护肤心得。
 *
 */
public class SkillAndExpActivity extends BaseActivity {
	private GridView categoryListView;
	UnionListAdapter adapter;
	ArrayList items = new ArrayList();
	CategoryListManager model = new CategoryListManager();

	@Override
	public final void showTitle() {
		String title = getIntent().getStringExtra("title");
		titleBar.setTitle(title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(2130903079);

		this.categoryListView = (GridView) findViewById(R.id.category_list);

		// The margin is a tenth of the width left after four 60dp cells. On a 1080px screen at 3x
		// density that is (1080 - 720) / 10 = 36px on every side.
		int margin = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(this, 60.0F) * 4) / 10.);
		// This cast needs the grid to sit directly inside a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.categoryListView.getLayoutParams();
		layoutParams.setMargins(margin, margin, margin, margin);
		this.categoryListView.setLayoutParams(layoutParams);
		adapter = new UnionListAdapter(this, this.items);
		this.categoryListView.setAdapter(adapter);
		this.categoryListView.setOnItemClickListener(new UnionItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The id defaults to "1". The makeup titles "彩妆秘籍" and the home screen's "化妆技巧" select
		// "2". A missing title extra throws here.
		String id = "1";
		String title = getIntent().getStringExtra("title");
		if (title.equals("彩妆秘籍") || title.equals("化妆技巧")) {
			id = "2";
		}

		// With no network nothing loads, and the grid keeps whatever items it held.
		if (isNetworkAvailable()) {
			this.model.loadCategories(id, new SkillListCallback(this));
		}
	}
}
