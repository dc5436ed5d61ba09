/*
 * Lists products under a drop-down filter bar whose filter tab chooses a brand. onActivityCreated
 * sets the title from the host intent, renames the filter tab 品牌, reads min_id, attaches listener
 * objects that receive this fragment, and starts the list with min_id as an extra parameter. The
 * brand helpers re-parse list data into the shared BrandIndex on each call. getGroupNames parses
 * the list's group data while the other two parse its filter data, so the helper holds whichever
 * source was parsed last.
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
import com.zaltano.princessmakeup.catalog.BrandIndex;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 产品列表
 * @function ProductListFragment
 */
public class ProductListFragment extends BaseFragment {

	// data model
	BrandIndex dataHelper = new BrandIndex(); // catalog
	/**
	 * Set from the min_id intent extra in onActivityCreated; it becomes "0" if the extra is
	 * absent.
	 */
	String minId = "";

	// filters
	String brandFilter = "all";
	String priceFilter = "";
	String sortFilter = "";

	// constants
	String[] sortLabels = {"口碑", "人气", "点评"};
	String[] sortKeys = {"pindex", "fav", "threads"};
	String[] priceValues = {"", "1", "2", "3", "4", "5"};
	String[] priceOptions = {"价格", " < 100", "100-200", "200-500", "500-1000", "> 1000"};

	// ui components
	private View rootView;
	UProductListView productList;
	MultiDropDownList dropDownList;
	private TitleBar titleBar;
	private String title;

	/**
	 * Looks up the brand id at itemIndex within the group at tabIndex. An out-of-range index or
	 * missing group is printed and gives "", which isEmptyFilter treats as no filter.
	 */
	public final String getFilterValue(int tabIndex, int itemIndex) {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);

		String result = "";
		try {
			String group = (String) dataHelper.getNames().get(tabIndex);
			result = (String) ((ArrayList) dataHelper.getBrandIds().get(group)).get(itemIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public final List getGroupNames() {
		// Unlike the other two helpers, this parses group data, not filter data, into the shared
		// dataHelper.
		JSONArray data = productList.getGroupData();
		dataHelper.parse(data);
		return dataHelper.getNames();
	}

	public final HashMap getChildMap() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getBrands();
	}

	/**
	 * "" and the "all" id of 全部品牌 mean no brand filter.
	 */
	static boolean isEmptyFilter(String filter) {
		// The starting brandFilter value "all" counts as empty here; a null filter throws
		// NullPointerException.
		return filter.equals("") || filter.equals("all");
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.activity_basic_fragment,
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
		title = getActivity().getIntent().getStringExtra("title");
		titleBar.setTitle(title);
		titleBar.setListener(new ProductTitleBarListener(this));
		dropDownList.initView();
		minId = getActivity().getIntent().getIntExtra("min_id", 0) + "";
		// The filter tab is renamed only after initView has run on the drop-down.
		dropDownList.getFilterTab().setTitle("品牌");

		dropDownList.bindListeners(new ProductTabListener(this));
		dropDownList.setCallback(new ProductReloadListener(this));
		productList.setRefreshCallback(new ProductRefreshCallback(this));

		// prepare for list
		Map extraParams = new HashMap();
		extraParams.put("min_id", minId);
		// The min id is handed to the list as the min_id extra parameter.
		productList.setParams(extraParams, 6);

		// load and refresh data
		productList.load();
		// Load and refresh come after every callback is attached.
		productList.refresh();
	}
}
