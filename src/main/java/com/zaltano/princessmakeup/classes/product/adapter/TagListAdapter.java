/*
 * Shows TagModel entries as tag_item rows with the tag name and its product count, reusing a
 * TagViewHolder kept in each row's tag.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.TagModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.List;

public final class TagListAdapter extends ArrayAdapter<TagModel> {
	
	public TagListAdapter(final Activity activity, List<TagModel> objects) {
		super(activity, 0, objects);
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final TagViewHolder holder;
		if(convertView == null){
			// Inflates from the adapter's own context, so unlike the other adapters here it keeps
			// no activity.
			convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.tag_item, null);
			holder = new TagViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (TagViewHolder) convertView.getTag();
		}

		TagModel model = this.getItem(position);
		String tagName = ValueUtils.toStr(model.getValue("tag_name"));
		String count = ValueUtils.toStr(model.getValue("count"));
		holder.tagName.setText(tagName);
		// The count is wrapped in fixed text, so "12" is shown as "共12款产品".
		holder.count.setText("共" + count + "款产品"); 
		
		return convertView;
	}

	
}
