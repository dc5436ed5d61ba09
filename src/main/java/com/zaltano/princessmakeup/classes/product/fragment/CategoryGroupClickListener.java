package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener
{
	CategoryGroupClickListener(CategoryV4Fragment arg1)
	{
		fragment = arg1;

	}

	@Override
	public final boolean onGroupClick(ExpandableListView arg, View arg1, int arg2, long arg3)
	{
		// selectedGroup is -1 when no group is open. At most one group stays expanded, and
		// clicking the open group again collapses it.
		if (fragment.selectedGroup == -1)
		{
			fragment.expandableList.expandGroup(arg2);
			fragment.expandableList.setSelectedGroup(arg2);
			fragment.selectedGroup = arg2;
		}
		else
		{
			if (fragment.selectedGroup != arg2)
			{
				fragment.expandableList.collapseGroup(fragment.selectedGroup);
				fragment.expandableList.expandGroup(arg2);
				fragment.expandableList.setSelectedGroup(arg2);
				fragment.selectedGroup = arg2;
			}
			else
			{
				fragment.expandableList.collapseGroup(fragment.selectedGroup);
				fragment.selectedGroup = -1;
			}
		}
		// Returning true consumes the click, so the list doesn't toggle the group again itself.
		return true;
	}

	final CategoryV4Fragment fragment;
}
