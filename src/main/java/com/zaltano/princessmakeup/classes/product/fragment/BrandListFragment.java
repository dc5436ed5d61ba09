/*
 * Lists the products of one brand under a title bar and a drop-down filter bar. onCreateView
 * inflates the layout and finds the list, title bar and drop-down. onActivityCreated then reads
 * the brand id and title from the host activity's intent, gives small listener objects a reference
 * to this fragment, and starts the list with the brand id as an extra parameter. The filter
 * helpers re-parse the list's current filter data into the shared CategoryIndex on every call, so
 * drop-down contents follow the last data the list holds.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.MultiDropDownList;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.product.views.UProductListView;
import com.zaltano.princessmakeup.catalog.CategoryIndex;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 单个品牌的产品列表
 * @function BrandListFragment
 */
public class BrandListFragment extends BaseFragment {

	// data model
	CategoryIndex dataHelper = new CategoryIndex(); // catalog
	String brandId;

	// filters
	String priceFilter = "";
	/**
	 * Current category selection; "" means no category filter, as isEmptyFilter checks.
	 */
	String categoryFilter = "";
	String sortFilter = "";

	// constants
	String[] sortLabels = {"口碑", "人气", "点评"};
	/**
	 * Parallel to sortLabels by index, so the label 人气 at index 1 goes with the key "fav".
	 */
	String[] sortKeys = {"pindex", "fav", "threads"};
	/**
	 * Parallel to priceOptions by index: index 0 pairs "" with the 价格 header, meaning no price
	 * filter, and index 3 pairs "3" with "200-500".
	 */
	String[] priceValues = {"", "1", "2", "3", "4", "5"};
	String[] priceOptions = {"价格", " < 100", "100-200", "200-500", "500-1000", "> 1000"};

	// ui related
	private View rootView;
	UProductListView productList;
	MultiDropDownList dropDownList;
	private TitleBar titleBar;
	private String title;

	/**
	 * Parses the list's filter data, takes the group name at tabIndex, looks up that group's id
	 * list in getCategoryIds and returns its entry at itemIndex; for tabIndex 0 and itemIndex 2
	 * that is the third id of the first group. Any exception, such as an index out of range or a
	 * group with no id list, is printed and "" comes back, which reads as no filter.
	 */
	public final String getFilterValue(int tabIndex, int itemIndex) {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);

		String result = "";
		try {
			String group = (String) dataHelper.getNames().get(tabIndex);
			result = (String) ((ArrayList) dataHelper.getCategoryIds().get(group)).get(itemIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Re-parses on each call, so the names match the list's latest filter data.
	 */
	public final List getGroupNames() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getNames();
	}

	public final HashMap getChildMap() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getCategory();
	}

	/**
	 * "" means no category filter.
	 */
	static boolean isEmptyFilter(String filter) {
		// A null filter throws NullPointerException rather than counting as empty.
		return filter.equals("");
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.activity_brand_list,
				container, false);
		productList = (UProductListView) rootView.findViewById(R.id.list);
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		dropDownList = (MultiDropDownList) rootView.findViewById(R.id.dropdown_list);
		DataRefresher.getInstance().refresh(titleBar);
		return rootView;
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// init ui components
		dropDownList.initView();
		// getIntExtra falls back to 0 when the extra is absent, and appending "" turns the int
		// into a string, so a missing id becomes "0".
		brandId = getActivity().getIntent().getIntExtra("brand_id", 0) + "";
		title = getActivity().getIntent().getStringExtra("title");
		titleBar.setTitle(title);
		// Each listener is given this fragment so it can reach the package-visible fields and
		// helpers here.
		titleBar.setListener(new BrandTitleBarListener(this));
		dropDownList.bindListeners(new BrandTabListener(this));
		dropDownList.setCallback(new BrandReloadListener(this));
		productList.setRefreshCallback(new BrandRefreshCallback(this));

		// prepare for list
		Map extraParams = new HashMap();
		// The brand id is handed to the list as the brand_id extra parameter.
		extraParams.put("brand_id", brandId);
		productList.setParams(extraParams, 4);
		// Every callback is attached above, before this first load and refresh run.
		productList.load();
		productList.refresh();
	}
}
