package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.GroupModel;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadListActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class AllGroupItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final UBBSAllGroupList allGroupList;

	AllGroupItemClickListener(UBBSAllGroupList paramUBBSAllGroupList)
	{
		this.allGroupList = paramUBBSAllGroupList;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// Guards against clicks on positions past the loaded items, such as a footer row.
		if (paramInt < UBBSAllGroupList.items.size())
			try
			{
				// The list items are static and shared; a missing group id or name throws the
				// NullPointerException caught below.
				int i = ValueUtils.toInt(((GroupModel)UBBSAllGroupList.items.get(paramInt)).getValue(GroupModel.GROUP_ID));
				String str = ValueUtils.toStr(((GroupModel)UBBSAllGroupList.items.get(paramInt)).getValue(GroupModel.GROUP_NAME));
				Intent localIntent = new Intent();
				localIntent.putExtra("group_id", i);
				localIntent.putExtra("group_name", str);
				localIntent.setClass(AppContext.getCurrentActivity(), BBSThreadListActivity.class);
				AppContext.getCurrentActivity().startActivity(localIntent);
				return;
			}
			catch (NullPointerException localNullPointerException)
			{
				localNullPointerException.printStackTrace();
			}
	}

}
