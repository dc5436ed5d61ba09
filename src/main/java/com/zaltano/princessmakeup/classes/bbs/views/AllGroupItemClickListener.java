/*
 * Opens a group's thread list when a row of the all-groups list is tapped. It reads the group's id
 * and name from the static UBBSAllGroupList.items at the tapped position and passes them as the
 * "group_id" and "group_name" extras to BBSThreadListActivity, started from the current activity.
 */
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

	AllGroupItemClickListener(UBBSAllGroupList allGroupList)
	{
		this.allGroupList = allGroupList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions at or past the item count, such as a footer row, are ignored, and no header
		// count is subtracted here.
		if (position < UBBSAllGroupList.items.size())
			try
			{
				int groupId = ValueUtils.toInt(((GroupModel)UBBSAllGroupList.items.get(position)).getValue(GroupModel.GROUP_ID));
				String groupName = ValueUtils.toStr(((GroupModel)UBBSAllGroupList.items.get(position)).getValue(GroupModel.GROUP_NAME));
				Intent intent = new Intent();
				intent.putExtra("group_id", groupId);
				intent.putExtra("group_name", groupName);
				intent.setClass(AppContext.getCurrentActivity(), BBSThreadListActivity.class);
				AppContext.getCurrentActivity().startActivity(intent);
				return;
			}
			catch (NullPointerException e)
			{
				e.printStackTrace();
			}
	}

}
