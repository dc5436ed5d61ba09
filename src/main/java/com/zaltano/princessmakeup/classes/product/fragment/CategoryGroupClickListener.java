/*
 * Makes the category list act as an accordion: each click opens at most one group. The open group
 * is kept in the fragment's selectedGroup, where -1 means none is open.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener
{
	CategoryGroupClickListener(CategoryV4Fragment fragment)
	{
		this.fragment = fragment;

	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		if (fragment.selectedGroup == -1)
		{
			fragment.expandableList.expandGroup(groupPosition);
			fragment.expandableList.setSelectedGroup(groupPosition);
			fragment.selectedGroup = groupPosition;
		}
		else
		{
			// A different group closes the open one before expanding, and clicking the open group
			// again collapses it and resets selectedGroup to -1.
			if (fragment.selectedGroup != groupPosition)
			{
				fragment.expandableList.collapseGroup(fragment.selectedGroup);
				fragment.expandableList.expandGroup(groupPosition);
				fragment.expandableList.setSelectedGroup(groupPosition);
				fragment.selectedGroup = groupPosition;
			}
			else
			{
				fragment.expandableList.collapseGroup(fragment.selectedGroup);
				fragment.selectedGroup = -1;
			}
		}
		// Returning true marks the click as handled, so the list's own expand or collapse toggle
		// does not run on top of this one.
		return true;
	}

	final CategoryV4Fragment fragment;
}
