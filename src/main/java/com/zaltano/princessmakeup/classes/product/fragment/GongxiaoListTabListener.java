/*
 * Handles sort, price and filter choices on the tag product list. Each choice builds a complete
 * request map from the tag id and the sort, price and category values kept on the fragment. The
 * new value is stored on the fragment so later choices resend it. Then the filter tab colour is
 * updated and the list reloads.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.graphics.Color;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.MultiDropDownTab;
import com.zaltano.princessmakeup.classes.common.views.OnMultiDropDownItemSelectedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 排序切换事件
 */
final class GongxiaoListTabListener implements OnMultiDropDownItemSelectedListener
{

	GongxiaoListTabListener(GongxiaoListFragment a)
	{
		fragment = a;

	}

	@Override
	public final void onItemSelected(MultiDropDownTab tab, int typePosition, int positionWithinType)
	{
		Map map = new HashMap();
		// Only positions inside sortKeys pass. With three sort keys, typePosition 3 matches no
		// branch, and the reload runs with an empty map.
		if (tab.equals(fragment.dropDownList.getSortTab()) && fragment.sortKeys.length > typePosition)
		{
			tab.setTitle(fragment.sortLabels[typePosition]);
			map.put("tag_id", fragment.tagId);
			map.put("sort", fragment.sortKeys[typePosition]);
			map.put("min_id", fragment.categoryFilter);
			map.put("price", fragment.priceFilter);
			fragment.sortFilter = fragment.sortKeys[typePosition];
		}
		else if (tab.equals(fragment.dropDownList.getPriceTab()) && fragment.priceValues.length > typePosition)
		{
			tab.setTitle(fragment.priceOptions[typePosition]);
			map.put("tag_id", fragment.tagId);
			map.put("sort", fragment.sortFilter);
			map.put("min_id", fragment.categoryFilter);
			map.put("price", fragment.priceValues[typePosition]);
			fragment.priceFilter = fragment.priceValues[typePosition];
		}
		else if (tab.equals(fragment.dropDownList.getFilterTab()))
		{
			// getFilterValue takes the child position first, then the group position, and the
			// result is sent as min_id.
			String filterValue = fragment.getFilterValue(positionWithinType, typePosition);
			map.put("tag_id", fragment.tagId);
			map.put("min_id", filterValue);
			map.put("sort", fragment.sortFilter);
			map.put("price", fragment.priceFilter);
			fragment.categoryFilter = filterValue;
		}

		// The emptiness test is BrandListFragment's static helper, shared with the brand screen.
		// Red means a category filter is active and black means none is.
		if (!BrandListFragment.isEmptyFilter(fragment.categoryFilter))
		{
			fragment.dropDownList.getFilterTab().setTitleColor(fragment.getResources().getColor(R.color.red));
		}
		else
		{
			fragment.dropDownList.getFilterTab().setTitleColor(Color.BLACK);
		}

		// 加载数据
		fragment.productList.setParams(map, 7);
		// Clearing after the new params are set means the following load starts from an empty list
		// under the new filters.
		fragment.productList.clear();
		fragment.productList.load();
	}

	final GongxiaoListFragment fragment;

}
