/*
 * Lists the products for one effect tag under a title bar and a drop-down filter bar. onCreateView
 * finds the list, title bar and drop-down. onActivityCreated reads tag_id and title from the host
 * intent, attaches listener objects that receive this fragment, and starts the list with the tag
 * id as an extra parameter. The three filter helpers re-parse the list's filter data into the
 * shared CategoryIndex each time they run, so their results follow the list's latest data.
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
 * 功效分类的产品列表
 * @function GongxiaoListFragment
 */
public class GongxiaoListFragment extends BaseFragment {

	// data model
	CategoryIndex dataHelper = new CategoryIndex(); // catalog
	String tagId;

	// filters
	String categoryFilter = "";
	String priceFilter = "";
	String sortFilter = "";

	// constants
	String[] sortLabels = {"口碑", "人气", "点评"};
	/**
	 * Index-matched with sortLabels: 口碑 with "pindex", 人气 with "fav" and 点评 with "threads".
	 */
	String[] sortKeys = {"pindex", "fav", "threads"};
	/**
	 * Index-matched with priceOptions; the first pair, "" with 价格, stands for no price limit.
	 */
	String[] priceValues = {"", "1", "2", "3", "4", "5"};
	String[] priceOptions = {"价格", " < 100", "100-200", "200-500", "500-1000", "> 1000"};

	// ui components
	private View rootView;
	UProductListView productList;
	MultiDropDownList dropDownList;
	private TitleBar titleBar;
	private String title;

	/**
	 * Finds the group name at tabIndex, then the category id at itemIndex in that group's id list.
	 * Any failure, such as an index past the end or a group missing from the id map, is printed
	 * and yields "", so callers get an empty value instead of an exception.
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
	 * Re-parses the same filter data into dataHelper before reading the names.
	 */
	public final List getGroupNames() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getNames();
	}

	/**
	 * Returns the category map from the same shared dataHelper, freshly parsed.
	 */
	public final HashMap getChildMap() {
		JSONArray data = productList.getFilterData();
		dataHelper.parse(data);
		return dataHelper.getCategory();
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);

		// Uses the generic activity_basic_fragment layout, which must contain the list, title_bar
		// and dropdown_list ids looked up below.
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
		dropDownList.initView();
		// A missing tag_id becomes "0": getIntExtra defaults to 0, and the "" append turns it into
		// a string.
		tagId = getActivity().getIntent().getIntExtra("tag_id", 0) + "";
		title = getActivity().getIntent().getStringExtra("title");
		titleBar.setTitle(title);
		// Listener objects are given this fragment so they can use its fields and helpers.
		titleBar.setListener(new GongxiaoListTitleBarListener(this));
		dropDownList.bindListeners(new GongxiaoListTabListener(this));
		dropDownList.setCallback(new GongxiaoListReloadListener(this));
		productList.setRefreshCallback(new GongxiaoListRefreshCallback(this));

		// prepare for list
		Map extraParams = new HashMap();
		extraParams.put("tag_id", tagId);
		// The tag id is handed to the list as the tag_id extra parameter.
		productList.setParams(extraParams, 7);
		// All callbacks are in place before this first load and refresh.
		productList.load();
		productList.refresh();
	}
}
