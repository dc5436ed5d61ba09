/*
 * Shows a brand index: a list with a letter side bar, an overlay hint and a header holding three
 * tabs. onCreateView inflates the main layout and, separately, the header layout, and finds every
 * view. onActivityCreated attaches the header to the list, builds a BrandSearchPanel over the
 * header, list, hint and letter bar, and points all three tabs at one shared click listener. It
 * then asks the BrandCache singleton to load, passing a listener that holds this fragment. The
 * select methods tell the panel which category to load and swap the tab backgrounds; onDestroy
 * removes the overlay and clears the cache.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.MyLetterListView;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.cache.BrandCache;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.BrandSearchPanel;
import com.zaltano.princessmakeup.helpers.DataRefresher;

public class BrandMultiIndexFragment extends BaseFragment {

	// data model
	BrandSearchPanel letterIndexHelper;

	// ui components
	private View rootView;
	private View headerView;
	private TextView letterHint;
	private MyLetterListView letterList;
	private ListView listView;
	private TextView firstTab;
	private TextView secondTab;
	private TextView thirdTab;
	private TitleBar titleBar;

	/**
	 * One listener instance, made when the fragment is constructed, serves all three tabs.
	 */
	View.OnClickListener tabClickListener = new BrandIndexClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

        // init ui components
		rootView = inflater.inflate(R.layout.activity_brand_multi_index,
				container, false);
		// Inflated with no parent, so it stays detached until onActivityCreated adds it to the
		// list as a header.
		headerView = inflater.inflate(R.layout.item_brand_type_list_header,
				null);
		letterHint = (TextView) rootView.findViewById(R.id.brand_index_overlay);
		letterList = (MyLetterListView) rootView
				.findViewById(R.id.brand_index_letter_list);
		listView = (ListView) rootView.findViewById(R.id.brand_index_list);

		firstTab = (TextView) headerView.findViewById(R.id.brand_index_large);
		secondTab = (TextView) headerView.findViewById(R.id.brand_index_normal);
		thirdTab = (TextView) headerView.findViewById(R.id.brand_index_small);

		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);

        DataRefresher.getInstance().refresh(titleBar);
		return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The header is added before the panel is built around this list and before any brand data
		// is requested.
		listView.addHeaderView(headerView);
		letterIndexHelper = new BrandSearchPanel(getActivity(), headerView,
				listView, letterHint, letterList);

		firstTab.setOnClickListener(tabClickListener);
		secondTab.setOnClickListener(tabClickListener);
		thirdTab.setOnClickListener(tabClickListener);
		// Loading starts only after the panel and all tab listeners exist.
		BrandCache.getInstance().load(new BrandIndexDataListener(this));
	}

	@Override
	public void onDestroy() {
		// Needs the panel built in onActivityCreated; overlay removal and cache clearing run
		// before super.onDestroy.
		letterIndexHelper.removeOverlay();
		// Clears the shared BrandCache singleton that onActivityCreated asked to load.
		BrandCache.getInstance().clear();
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Ends the stats page only while the panel reports its hint showing, and does so before
		// super.onResume; onActivityCreated runs before onResume, so the panel exists here.
		if (letterIndexHelper.isHintShowing()) {
			ActivityStats.onPageEnd();
		}

		super.onResume();
	}

	/**
	 * Loads category 1 and marks the first tab with tag_select; the other two tabs get their
	 * normal backgrounds.
	 */
	public final void selectFirstTab() {
		letterIndexHelper.loadCategory(1);
		firstTab.setBackgroundResource(R.drawable.tag_select);
		secondTab.setBackgroundResource(R.drawable.tag_normal_content);
		thirdTab.setBackgroundResource(R.drawable.tag_normal_left);
	}

	/**
	 * Loads category 2; the second tab takes tag_normal_select while the first keeps tag_select.
	 */
	public final void selectSecondTab() {
		letterIndexHelper.loadCategory(2);
		firstTab.setBackgroundResource(R.drawable.tag_select);
		secondTab.setBackgroundResource(R.drawable.tag_normal_select);
		thirdTab.setBackgroundResource(R.drawable.tag_normal_right);
	}

	/**
	 * Loads category 0, so the third tab maps to 0 rather than 3; in tab order the codes go 1, 2,
	 * 0.
	 */
	public final void selectThirdTab() {
		letterIndexHelper.loadCategory(0);
		firstTab.setBackgroundResource(R.drawable.tag_normal_all);
		secondTab.setBackgroundResource(R.drawable.tag_normal_select);
		thirdTab.setBackgroundResource(R.drawable.tag_normal_left);
	}

	/**
	 * Records the page end in ActivityStats, then finishes the whole host activity rather than
	 * just this fragment.
	 */
	public void back() {
		ActivityStats.onPageEnd();
		getActivity().finish();
	}
}
