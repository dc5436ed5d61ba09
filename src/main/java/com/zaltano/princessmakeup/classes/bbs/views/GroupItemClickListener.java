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

	GroupItemClickListener(UBBSGroupList paramUBBSGroupList) {
		this.groupList = paramUBBSGroupList;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Header rows shift the positions, so the header count is taken off first; clicks on a
		// header give a negative index and throw inside the try.
		int i = paramInt - this.groupList.listView.getHeaderViewsCount();
		if (i < UBBSGroupList.groupItems.size())
			try {
				int j = ValueUtils.toInt(((GroupModel) UBBSGroupList.groupItems
						.get(i)).getValue(GroupModel.GROUP_ID));
				String str = ValueUtils
						.toStr(((GroupModel) UBBSGroupList.groupItems.get(i))
								.getValue(GroupModel.GROUP_NAME));
				Intent localIntent = new Intent();
				localIntent.putExtra("group_id", j);
				localIntent.putExtra("group_name", str);
				ActivityNavigator.start(localIntent,
						AppContext.getCurrentActivity(),
						BBSThreadListActivity.class);
				return;
			} catch (NullPointerException localNullPointerException) {
				localNullPointerException.printStackTrace();
			}
	}
}
