/*
 * Reacts to a choice in one of the price list's drop-down tabs by storing the new sort, brand or
 * category filter on the fragment, recolouring the brand and category titles, and reloading the
 * product list. Each branch builds the whole request map: its own tab supplies the new value and
 * the fragment's stored values supply the rest, so filters add up across selections. The list is
 * reloaded as type 8 in every case.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.graphics.Color;

import com.zaltano.princessmakeup.classes.common.views.MultiDropDownTab;
import com.zaltano.princessmakeup.classes.common.views.OnMutiDropDownDoubleItemSelectedListener;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.HashMap;
import java.util.Map;

    final class DoubleDropDownSelectListener implements
            OnMutiDropDownDoubleItemSelectedListener {
    	final PriceListFragment fragment;
    	
    	DoubleDropDownSelectListener(PriceListFragment fragment){
    		this.fragment = fragment;
    	}

	@Override
	public final void onItemSelected(MultiDropDownTab tab, int secondpos,int pos) {
		Map params = new HashMap();
		// A sort choice is taken only when secondpos indexes sortKeys, and sortLabels gives the
		// matching tab title.
		if(tab.equals(fragment.doubleDropDownList.getSortTab()) && fragment.sortKeys.length > secondpos){
			tab.setTitle(fragment.sortLabels[secondpos]);
			params.put("price", fragment.priceValue);
			params.put("sort", fragment.sortKeys[secondpos]);
			params.put("min_id", fragment.categoryFilter);
			params.put("brand_id", fragment.brandFilter);
			
			fragment.sortKey = fragment.sortKeys[secondpos];
			
		}else if(tab.equals(fragment.doubleDropDownList.getBrandTab())){
			String brandId = fragment.getSecondFilterValue(pos,secondpos);
			
			params.put("price", fragment.priceValue);
			params.put("min_id", fragment.categoryFilter);
			params.put("sort", fragment.sortKey);
			params.put("brand_id", brandId);
			
			fragment.brandFilter = brandId;
		}else if(tab.equals(fragment.doubleDropDownList.getCategoryTab())){
			String catId = fragment.getFilterValue(pos,secondpos);
			
			params.put("price", fragment.priceValue);
			params.put("min_id", catId);
			params.put("sort", fragment.sortKey);
			params.put("brand_id", fragment.brandFilter);
			
			fragment.categoryFilter = catId;
		}
		
		// A tab title turns black once its filter has a value, and otherwise takes the colour from
		// resource 2131230752.
		if(! PriceListFragment.hasValue(fragment.categoryFilter)){
			fragment.doubleDropDownList.getCategoryTab().setTitleColor(fragment.getResources().getColor(2131230752));
		}else{
			fragment.doubleDropDownList.getCategoryTab().setTitleColor(Color.BLACK);
		}
		
		if(! PriceListFragment.hasValue(fragment.brandFilter)){
			fragment.doubleDropDownList.getBrandTab().setTitleColor(fragment.getResources().getColor(2131230752));
		}else{
			fragment.doubleDropDownList.getBrandTab().setTitleColor(Color.BLACK);
		}
		
		// setParams makes the list type 8 and empties its items, so the following load starts a
		// new load task. clear sits between the two and sets the list's finished flag.
		fragment.productList.setParams(params, 8);
		fragment.productList.clear();
		fragment.productList.load();
		Log.d("pos",pos+":"+secondpos);
		
	}
	
}
