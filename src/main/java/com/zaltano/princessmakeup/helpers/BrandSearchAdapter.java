/*
 * Supplies one ListView row per Brand in the given list and reuses row views through a ViewHolder
 * stored in each row's tag. Each row shows the chname and enname values and hides a TextView whose
 * value is empty. When showHeaders is on, a row also shows a section header with its key from the
 * panel's letters list, but only when that key differs from the previous row's key.
 */
package com.zaltano.princessmakeup.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.Brand;

import java.util.ArrayList;

// helper to display brands
public final class BrandSearchAdapter extends BaseAdapter{
	final BrandSearchPanel owner;
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * When false, section headers are never drawn. The letters lookup in getView still runs, but
	 * its result stays hidden.
	 */
	private boolean showHeaders = true;

	public BrandSearchAdapter(BrandSearchPanel panel, Context context, ArrayList items) {
		this(panel, context, items, true);
	}

	public BrandSearchAdapter(BrandSearchPanel panel, Context context,
                              ArrayList items, boolean showHeaders) {
		super();
		this.owner = panel;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.showHeaders = showHeaders;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// Row ids are just positions; there are no stable ids.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child views are looked up once, then cached in the tag so
		// recycled rows skip findViewById.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.brand_item, null);
			holder = new ViewHolder(this, (byte) 0);
			holder.headerLayout = (LinearLayout)convertView.findViewById(R.id.item_header);
			holder.chineseName = (TextView)convertView.findViewById(R.id.brand_chname);
			holder.englishName = (TextView)convertView.findViewById(R.id.brand_enname);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		try{
			String chName = ValueUtils.toStr(((Brand) items.get(position)).getValue("chname"));
			String enName = ValueUtils.toStr(((Brand) items.get(position)).getValue("enname"));
			// Visibility is set on both branches because a recycled row may still carry the
			// previous brand's state.
			if (chName.equals("")){
				holder.chineseName.setVisibility(View.GONE);
			}else {
				holder.chineseName.setVisibility(View.VISIBLE);
				holder.chineseName.setText(chName);
			}
			if (enName.equals("")){
				holder.englishName.setVisibility(View.GONE);
			}else{
				holder.englishName.setVisibility(View.VISIBLE);
				holder.englishName.setText(enName);
			}
	        String currentLetter = (String)owner.letters.get(position);
	        // For position 0 the previous key is a single space, so the first row gets a header
	        // unless its own key is that space.
	        String lastLetter = " ";
	        if (position - 1 >= 0){
	        	lastLetter = (String)owner.letters.get(position - 1);
	        }
	        // Example: with keys A, A, B, headers appear on rows 0 and 2 only.
	        if (!(lastLetter.equals(currentLetter)) && showHeaders){
	            holder.headerLayout.setVisibility(View.VISIBLE);
	            ((TextView)holder.headerLayout.findViewById(R.id.item_title)).setText(currentLetter);
	        }else{
	            holder.headerLayout.setVisibility(View.GONE);
	        }
		}catch (Exception ex){
			// Errors such as a missing letters entry are printed, and the row is returned filled
			// only as far as it got.
			ex.printStackTrace();
		}
		return convertView;
	}
}
