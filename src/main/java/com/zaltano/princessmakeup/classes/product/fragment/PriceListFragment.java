/*
 * Lists the products in one price band under a title bar and a double drop-down with sort, brand
 * and category tabs. onActivityCreated reads price and title from the host intent, sets the tab
 * titles, and wires the listeners and both filter callbacks with this fragment. It then starts the
 * list with the price as an extra parameter. Category lookups re-parse list data into dataHelper,
 * and brand lookups re-parse into secondDataHelper, on every call, so each helper holds whatever
 * its last call parsed.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.MutiDropDownDoubleList;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.product.views.UProductListView;
import com.zaltano.princessmakeup.catalog.BrandIndex;
import com.zaltano.princessmakeup.catalog.CategoryIndex;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 指定价格的产品列表
 * @function PriceListFragment
 */
public class PriceListFragment extends BaseFragment {

	// data model
	CategoryIndex dataHelper = new CategoryIndex(); // catalog
	/**
	 * The brand side of the filters, parsed separately from the category dataHelper.
	 */
	BrandIndex secondDataHelper = new BrandIndex(); // catalog
	String priceValue;

	// filters
	String categoryFilter = "";
	String brandFilter = "";
	/**
	 * Starts as "pindex", the first of sortKeys, matching the 口碑 title the sort tab gets.
	 */
	String sortKey = "pindex";

	// constants
	String[] sortLabels = {"口碑", "人气", "点评"};
	String[] sortKeys = {"pindex", "fav", "threads"};

	// ui components
	private View rootView;
	UProductListView productList;
	MutiDropDownDoubleList doubleDropDownList;
	private TitleBar titleBar;
	private String title;

	/**
	 * Category lookup: the group name at tabIndex, then the id at itemIndex in that group's id
	 * list. Any exception is printed and "" is returned, which hasValue treats as no filter.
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

	public final List getGroupNames() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getNames();
	}

	/**
	 * Brand counterpart of getFilterValue, reading ids from getBrandIds; failures likewise give
	 * "".
	 */
	public final String getSecondFilterValue(int tabIndex, int itemIndex) {
		JSONArray data = productList.getFilterData();
		secondDataHelper.parse(data);

		String result = "";
		try {
			String group = (String) secondDataHelper.getNames().get(tabIndex);
			result = (String) ((ArrayList) secondDataHelper.getBrandIds().get(group)).get(itemIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public final HashMap getChildMap() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getCategory();
	}

	public final List getSecondGroupNames() {
		// Parses getGroupData rather than getFilterData into secondDataHelper, so the brand group
		// names come from the list's group data and replace whatever the helper held.
		JSONArray data = productList.getGroupData();
		secondDataHelper.parse(data);
		return secondDataHelper.getNames();
	}

	public final HashMap getSecondChildMap() {
		// Re-parses filter data into secondDataHelper, so after this call the helper no longer
		// holds the group data that getSecondGroupNames parsed.
		JSONArray data = productList.getFilterData();
		secondDataHelper.parse(data);
		return secondDataHelper.getBrands();
	}

	/**
	 * False for "" and for the "all" id of 全部品牌, which mean no filter.
	 */
	static boolean hasValue(String filter) {
		// For example, "" and "all" give false and "12" gives true; a null filter throws
		// NullPointerException.
		return !filter.equals("") && !filter.equals("all");
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.activity_price_list,
				container, false);
		productList = (UProductListView) rootView.findViewById(R.id.list);
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		doubleDropDownList = (MutiDropDownDoubleList) rootView.findViewById(R.id.double_dropdown_list);
		DataRefresher.getInstance().refresh(titleBar);
		return rootView;
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// init ui components
		doubleDropDownList.initView();
		// Initial tab titles; 口碑 matches the default sortKey "pindex".
		doubleDropDownList.getSortTab().setTitle("口碑");
		doubleDropDownList.getBrandTab().setTitle("品牌");
		doubleDropDownList.getCategoryTab().setTitle("分类");
		// A missing price extra becomes "0" through the int default and the "" append.
		priceValue = getActivity().getIntent().getIntExtra("price", 0) + "";
		title = getActivity().getIntent().getStringExtra("title");
		titleBar.setTitle(title);
		titleBar.setListener(new PriceTitleBarListener(this));
		doubleDropDownList.bindListeners(new DoubleDropDownSelectListener(this));
		// The primary and secondary filter callbacks get separate listener objects, each given
		// this fragment.
		doubleDropDownList.setPrimaryCallback(new DefaultFilterCallback(this));
		doubleDropDownList.setSecondaryCallback(new AlternateFilterCallback(this));
		productList.setRefreshCallback(new PriceRefreshCallback(this));

		// prepare for list
		Map extraParams = new HashMap();
		extraParams.put("price", priceValue);
		// The price value is handed to the list as the price extra parameter.
		productList.setParams(extraParams, 8);
		// Everything is wired before this first load and refresh.
		productList.load();
		productList.refresh();
	}
}
