/*
 * Reacts to a choice in the sort, price or filter drop-down of one brand's product list. It
 * rebuilds the full request map from the new choice plus the values remembered on the fragment,
 * then saves the choice back on the fragment so later selections resend it. Finally it recolours
 * the filter tab and reloads the list.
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
final class BrandTabListener implements OnMultiDropDownItemSelectedListener
{

	BrandTabListener(BrandListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(MultiDropDownTab tab, int typePosition, int positionWithinType)
	{
		Map map = new HashMap();
		// Only sort positions inside sortKeys are accepted, and sortLabels is read with the same
		// index. With three keys, typePosition 3 matches no branch, so the map stays empty and the
		// list still reloads.
		if (tab.equals(fragment.dropDownList.getSortTab()) && fragment.sortKeys.length > typePosition)
		{
			tab.setTitle(fragment.sortLabels[typePosition]);
			map.put("brand_id", fragment.brandId);
			map.put("sort", fragment.sortKeys[typePosition]);
			// The other branches reuse the same keys, so each request carries all current filters.
			map.put("min_id", fragment.categoryFilter);
			map.put("price", fragment.priceFilter);
			fragment.sortFilter = fragment.sortKeys[typePosition];
		}
		else if (tab.equals(fragment.dropDownList.getPriceTab()) && fragment.priceValues.length > typePosition)
		{
			tab.setTitle(fragment.priceOptions[typePosition]);
			map.put("brand_id", fragment.brandId);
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
			map.put("brand_id", fragment.brandId);
			map.put("min_id", filterValue);
			map.put("sort", fragment.sortFilter);
			map.put("price", fragment.priceFilter);
			fragment.categoryFilter = filterValue;
		}

		// Whether the category filter counts as set is decided by isEmptyFilter. A set filter
		// turns the filter tab title red and an unset one turns it black, so the tab shows whether
		// a category filter is active.
		if (!BrandListFragment.isEmptyFilter(fragment.categoryFilter))
		{
			fragment.dropDownList.getFilterTab().setTitleColor(fragment.getResources().getColor(R.color.red));
		}
		else
		{
			fragment.dropDownList.getFilterTab().setTitleColor(Color.BLACK);
		}

		// 加载数据
		fragment.productList.setParams(map, 4);
		// The new params are in place before clear and load, so the reload starts from an empty
		// list under the new filters.
		fragment.productList.clear();
		fragment.productList.load();
	}

	final BrandListFragment fragment;

}
