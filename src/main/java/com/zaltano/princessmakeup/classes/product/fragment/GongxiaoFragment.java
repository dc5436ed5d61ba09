/*
 * Shows effect tags in a list titled 功效. onActivityCreated wraps the items list in a
 * TagListAdapter, empties the list, installs an item click listener and asks TagCache to load,
 * passing a listener that holds this fragment.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.cache.TagCache;

import java.util.ArrayList;
import java.util.List;

public class GongxiaoFragment extends BaseFragment {

	// data model
	List items = new ArrayList();

	// ui components
	private View rootView;
	private ListView listView;
	TitleBar titleBar;
	com.zaltano.princessmakeup.classes.product.adapter.TagListAdapter adapter;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// init ui components
		rootView = inflater.inflate(R.layout.activity_gongxiao_v4, container,
				false);
		titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
		listView = (ListView) rootView.findViewById(R.id.list);
		// The title is set in onCreateView, before any data is requested.
		titleBar.setTitle("功效");
		return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter = new com.zaltano.princessmakeup.classes.product.adapter.TagListAdapter(getActivity(),
				items);
		listView.setAdapter(adapter);
		// Emptied after the adapter is set and before the load, so a reused instance does not
		// start with tags from an earlier load.
		items.clear();
		listView.setOnItemClickListener(new GongxiaoItemClickListener(this));
		// TagCache.load is called statically, unlike the getInstance() caches on the other
		// screens.
		TagCache.load(new GongxiaoDataListener(this));
	}
}
