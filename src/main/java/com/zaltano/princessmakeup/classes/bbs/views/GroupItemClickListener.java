/*
 * Opens the thread list of a group tapped in the group list. It reads the id and name from the
 * static UBBSGroupList.groupItems and starts BBSThreadListActivity through ActivityNavigator with
 * "group_id" and "group_name" extras.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.GroupModel;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadListActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class GroupItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final UBBSGroupList groupList;

	GroupItemClickListener(UBBSGroupList groupList) {
		this.groupList = groupList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// List positions count header rows, so the header count is subtracted; with one header,
		// position 3 maps to item 2.
		int index = position - this.groupList.listView.getHeaderViewsCount();
		// Indexes at or past the item count, such as a footer row, are ignored.
		if (index < UBBSGroupList.groupItems.size())
			try {
				int groupId = ValueUtils.toInt(((GroupModel) UBBSGroupList.groupItems
						.get(index)).getValue(GroupModel.GROUP_ID));
				String groupName = ValueUtils
						.toStr(((GroupModel) UBBSGroupList.groupItems.get(index))
								.getValue(GroupModel.GROUP_NAME));
				Intent intent = new Intent();
				intent.putExtra("group_id", groupId);
				intent.putExtra("group_name", groupName);
				ActivityNavigator.start(intent,
						AppContext.getCurrentActivity(),
						BBSThreadListActivity.class);
				return;
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
	}
}
