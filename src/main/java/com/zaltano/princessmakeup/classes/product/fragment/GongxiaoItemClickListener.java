/*
 * Opens the tag product list for a tapped item. The item's tag name goes in as the title and its
 * tag id as an int, both read through ValueUtils.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.classes.product.GongxiaoListActivity;
import com.zaltano.princessmakeup.alarm.TagModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class GongxiaoItemClickListener implements AdapterView.OnItemClickListener
{
	GongxiaoItemClickListener(GongxiaoFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// A position at or past the end of the item list is ignored. This covers a tap that lands
		// after the data listener has cleared and refilled the list.
		if (fragment.items.size() > position)
		{
			TagModel data_model = (TagModel) fragment.items.get(position);
			Intent intent = new Intent();
			intent.putExtra("title", ValueUtils.toStr(data_model.getValue("tag_name")));
			intent.putExtra("tag_id", ValueUtils.toInt(data_model.getValue("tag_id")));
			intent.setClass(fragment.currentFragment.getActivity(), GongxiaoListActivity.class);
			fragment.getActivity().startActivity(intent);
		}
	}

	final GongxiaoFragment fragment;
}
