package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.classes.product.GongxiaoListActivity;
import com.zaltano.princessmakeup.alarm.TagModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class GongxiaoItemClickListener implements AdapterView.OnItemClickListener
{
	GongxiaoItemClickListener(GongxiaoFragment arg1)
	{
		fragment = arg1;
	}

	@Override
	public final void onItemClick(AdapterView arg, View arg1, int arg2, long arg3)
	{
		// Positions past the end of items are ignored.
		if (fragment.items.size() > arg2)
		{
			TagModel data_model = (TagModel) fragment.items.get(arg2);
			Intent intent = new Intent();
			intent.putExtra("title", ValueUtils.toStr(data_model.getValue("tag_name")));
			intent.putExtra("tag_id", ValueUtils.toInt(data_model.getValue("tag_id")));
			// The class is set from the host fragment's activity, but the start goes through this
			// fragment's activity.
			intent.setClass(fragment.currentFragment.getActivity(), GongxiaoListActivity.class);
			fragment.getActivity().startActivity(intent);
		}
	}

	final GongxiaoFragment fragment;
}
