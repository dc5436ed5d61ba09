/*
 * Handles sort, price and filter choices on the product list. Here the filter tab picks a brand,
 * sent as brand_id. min_id is always the fragment's minId, which this listener never changes. Each
 * choice is stored on the fragment so later requests resend it, and then the list reloads with the
 * full parameter set.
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
final class ProductTabListener implements OnMultiDropDownItemSelectedListener
{

	ProductTabListener(ProductListFragment a)
	{
		fragment = a;

	}

	@Override
	public final void onItemSelected(MultiDropDownTab tab, int typePosition, int positionWithinType)
	{
		Map map = new HashMap();
		// A sort position past the end of sortKeys matches no branch and leaves the map empty, and
		// the reload still runs.
		if (tab.equals(fragment.dropDownList.getSortTab()) && fragment.sortKeys.length > typePosition)
		{
			tab.setTitle(fragment.sortLabels[typePosition]);
			map.put("brand_id", fragment.brandFilter);
			map.put("sort", fragment.sortKeys[typePosition]);
			map.put("min_id", fragment.minId);
			map.put("price", fragment.priceFilter);
			fragment.sortFilter = fragment.sortKeys[typePosition];
		}
		else if (tab.equals(fragment.dropDownList.getPriceTab()) && fragment.priceValues.length > typePosition)
		{
			tab.setTitle(fragment.priceOptions[typePosition]);
			map.put("brand_id", fragment.brandFilter);
			map.put("sort", fragment.sortFilter);
			map.put("min_id", fragment.minId);
			map.put("price", fragment.priceValues[typePosition]);
			fragment.priceFilter = fragment.priceValues[typePosition];
		}
		else if (tab.equals(fragment.dropDownList.getFilterTab()))
		{
			// getFilterValue takes the child position first, then the group position, and the
			// result replaces the brand filter.
			String filterValue = fragment.getFilterValue(positionWithinType, typePosition);
			map.put("brand_id", filterValue);
			map.put("min_id", fragment.minId);
			map.put("sort", fragment.sortFilter);
			map.put("price", fragment.priceFilter);
			fragment.brandFilter = filterValue;
		}

		// ProductListFragment.isEmptyFilter decides the colour: red while a brand filter is set,
		// black otherwise.
		if (!ProductListFragment.isEmptyFilter(fragment.brandFilter))
		{
			fragment.dropDownList.getFilterTab().setTitleColor(fragment.getResources().getColor(R.color.red));
		}
		else
		{
			fragment.dropDownList.getFilterTab().setTitleColor(Color.BLACK);
		}

		// 加载数据
		fragment.productList.setParams(map, 6);
		// The new params are set before clear and load, so the reload starts empty under the new
		// filters.
		fragment.productList.clear();
		fragment.productList.load();
	}

	final ProductListFragment fragment;

}
