/*
 * Turns a tap on a brand row into navigation. It maps the tapped row to a Brand in the panel's
 * full or filtered list, reads its id and its two name values, and passes them as intent extras to
 * ActivityNavigator.start with BrandListActivity as the target.
 */
package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltano.princessmakeup.classes.product.BrandListActivity;
import com.zaltano.princessmakeup.alarm.Brand;

final class BrandItemClickListener implements AdapterView.OnItemClickListener{
	
	final BrandSearchPanel owner;
	private final ListView listView;
	private final Activity parent;
	
	BrandItemClickListener(BrandSearchPanel panel, ListView lv, Activity activity){
		owner = panel;
		listView = lv;
		parent = activity;
	}
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
		try{
			int brandId = 0;
			String brandTitle = "";
			// ListView indices count header views first, so with one header a tap on index 3 gives
			// position 2 in the brand list.
			int position = index - listView.getHeaderViewsCount();
			// An empty search box means the adapter is showing the full brands list; otherwise it
			// is showing filteredBrands, so the position must be looked up there.
			if(owner.searchInput.length() <= 0){
				brandId = ValueUtils.toInt(((Brand) owner.brands.get(position)).getValue("brand_id"));
				brandTitle = ((Brand) owner.brands.get(position)).getValue("chname") + " " + ((Brand) owner.brands.get(position)).getValue("enname");
			}else{
				brandId = ValueUtils.toInt(((Brand) owner.filteredBrands.get(position)).getValue("brand_id"));
				brandTitle = ((Brand) owner.filteredBrands.get(position)).getValue("chname") + " " + ((Brand) owner.filteredBrands.get(position)).getValue("enname");
			}
			Intent intent = new Intent();
			intent.putExtra("brand_id", brandId);
			intent.putExtra("title", brandTitle);
			ActivityNavigator.start(intent, parent, BrandListActivity.class);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
}
