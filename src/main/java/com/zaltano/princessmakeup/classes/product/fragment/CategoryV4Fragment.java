/*
 * Shows product categories in an expandable list. When the host intent carries
 * from_bbs_add_productinfo, onActivityCreated switches on a hint bar and retitles the page. It
 * then clears the group list, installs a group click listener and a touch listener on the hint
 * bar's search view, and asks the CategoryCache singleton to load, passing a listener that holds
 * this fragment; onDestroy clears that cache.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.cache.CategoryCache;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.ArrayList;
import java.util.List;

public class CategoryV4Fragment extends BaseFragment {

	// data model
	int selectedGroup = -1;
	List groups = new ArrayList();

	// ui components
	ExpandableListView expandableList;
	private View rootView;
	private TitleBar titleBar;
	/**
	 * Six drawables in a fixed order, public and static so other classes can index them by
	 * position.
	 */
	public static final Integer[] iconResIds = {
		R.drawable.product_index_fangship_icon,
		R.drawable.product_index_skincare_icon,
		R.drawable.product_index_meifa_icon,
		R.drawable.product_index_makeup_icon,
		R.drawable.product_index_nails_icon,
		R.drawable.product_index_all_icon,
	};
	private View bbsHintView;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// init ui components
		rootView = inflater.inflate(R.layout.activity_category_v4, container,
				false);
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		expandableList = (ExpandableListView) rootView
				.findViewById(R.id.exlistview_category);
		bbsHintView = rootView.findViewById(R.id.category_for_bbs_hint);
		DataRefresher.getInstance().refresh(titleBar);
		return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the extra's presence counts; its value is never read.
		if (getActivity().getIntent().hasExtra("from_bbs_add_productinfo")) {
			bbsHintView.setVisibility(View.VISIBLE);
			titleBar.setTitle("找产品");
		}

		// Emptied before loading so a second onActivityCreated on the same instance does not keep
		// old groups.
		groups.clear();
		// Passing null removes the list's default expand indicator.
		expandableList.setGroupIndicator(null);
		expandableList.setOnGroupClickListener(new CategoryGroupClickListener(this));

		// The search view lives inside the hint bar and gets its listener whether or not the hint
		// is shown.
		bbsHintView.findViewById(R.id.search).setOnTouchListener(new CategorySearchTouchListener(this));

		CategoryCache.getInstance().load(new CategoryDataListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unlike the brand index, the cache is cleared here after super.onDestroy.
		CategoryCache.getInstance().clear();
		System.gc();
	}
}
