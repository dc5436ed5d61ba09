/*
 * Drives the forum tab of the home screen against the fake server that ForumTestBase holds, using
 * its open, openNext, waitFor, rows and find helpers. The tests open the tab with openForumTab and
 * then check the thread and group lists. They tap rows through tapRow and read the screen each tap
 * starts. They also check join and leave through the server's stored user record. The menu, under
 * buttonExtend, leads to the list of all groups and to the user's own threads, replies and
 * favourites.
 */
package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.classes.user.NoticeManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The forum tab: the threads of the user's groups and the user's groups, each opening its screen;
 * the menu's list of all groups, where a group is joined and left; the menu's lists of the user's
 * own threads, replies and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumHomeTest extends ForumTestBase {

	/**
	 * The "tab_bbs" data extra makes the home screen start on the forum tab.
	 */
	private static FragmentHomeActivity openForumTab() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		intent.putExtra("data", "tab_bbs");
		return open(FragmentHomeActivity.class, intent);
	}

	/** Taps a row of a list; rows count from the first one under the headers. */
	static View tapRow(ListView list, int row) {
		// Header rows come first in the adapter, so the row number is shifted by their count; row
		// 0 is the first real row.
		int position = row + list.getHeaderViewsCount();
		// A fresh row view is built each time, and the same view is returned so the test can read
		// the row it tapped.
		View view = list.getAdapter().getView(position, null, list);
		list.performItemClick(view, position, position);
		return view;
	}

	@Test
	public void forumTabShowsMyThreadsAndMyGroups() throws Exception {
		FragmentHomeActivity home = openForumTab();

		// User 1 is in groups 1 and 2: three threads, the latest answered first.
		final ListView threads = (ListView) home.findViewById(R.id.threadList);
		// The lists fill from the server after the screen is up, so the test waits for the count
		// instead of reading it at once.
		waitFor(() -> rows(threads) == 3);
		View row = tapRow(threads, 0);
		assertEquals("敏感肌换季怎么办", ((TextView) row.findViewById(R.id.content)).getText().toString());
		// Its author's picture loads while the tab shows, with no scroll.
		final ImageView avatar = (ImageView) row.findViewById(R.id.icon);
		// A drawable with no resource id is one that did not come from a resource, so this waits
		// until the placeholder is replaced.
		waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(9003, detail.getIntExtra("tid", 0));

		// The group tab hides the thread list and shows the group list, which the checks on
		// isShown confirm.
		home.findViewById(R.id.groupTab).performClick();
		final ListView groups = (ListView) home.findViewById(R.id.groupList);
		waitFor(() -> rows(groups) == 2);
		assertTrue(groups.isShown());
		assertFalse(threads.isShown());
		row = tapRow(groups, 1);
		assertEquals("彩妆交流", ((TextView) row.findViewById(R.id.title)).getText().toString());
		Intent groupThreads = shadowOf(home).getNextStartedActivity();
		assertEquals(BBSThreadListActivity.class.getName(), groupThreads.getComponent().getClassName());
		// The group's id and name travel to its thread list as extras.
		assertEquals(2, groupThreads.getIntExtra("group_id", 0));
		assertEquals("彩妆交流", groupThreads.getStringExtra("group_name"));
	}

	@Test
	public void allGroupsFromTheMenuJoinAndLeave() throws Exception {
		FragmentHomeActivity home = openForumTab();
		home.findViewById(R.id.buttonExtend).performClick();
		assertTrue(home.findViewById(R.id.extendList).isShown());
		home.findViewById(R.id.mtv_bbs_all_group).performClick();
		BBSAllGroupsActiivty all = openNext(home, BBSAllGroupsActiivty.class);

		final ListView groups = (ListView) all.findViewById(R.id.listView);
		waitFor(() -> rows(groups) == 3);
		// The third group is built here without tapRow, so that reading it does not click the row.
		View row = groups.getAdapter().getView(2 + groups.getHeaderViewsCount(), null, groups);
		assertEquals("官方公告", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("规则与活动", ((TextView) row.findViewById(R.id.summary)).getText().toString());

		final View button = row.findViewById(R.id.joinButton);
		// The join button's background tells the joined state: button_thread_join means not
		// joined.
		assertEquals(R.drawable.button_thread_join, shadowOf(button.getBackground()).getCreatedFromResId());
		row.findViewById(R.id.joinArea).performClick();
		waitFor(() -> shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.button_thread_unjoin);
		// The check looks for the quoted "3" in the user's groups array on the server.
		assertTrue(find("users", "user_id", "1").optJSONArray("groups").toString().contains("\"3\""));
		// A second tap on the same join area leaves the group, and the button changes back.
		row.findViewById(R.id.joinArea).performClick();
		waitFor(() -> shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.button_thread_join);
		assertFalse(find("users", "user_id", "1").optJSONArray("groups").toString().contains("\"3\""));
	}

	@Test
	public void menuOpensMyThreadsRepliesAndFavourites() throws Exception {
		FragmentHomeActivity home = openForumTab();
		int[] items = {R.id.mtv_bbs_mythread, R.id.mtv_bbs_myreplay, R.id.mtv_bbs_myzan};
		// 小雅 wrote one thread, three replies, and keeps one thread as a favourite.
		int[] counts = {1, 3, 1};
		for (int i = 0; i < items.length; i++) {
			// The menu is opened again before each item is tapped.
			home.findViewById(R.id.buttonExtend).performClick();
			home.findViewById(items[i]).performClick();
			NoticeManagerActivity mine = openNext(home, NoticeManagerActivity.class);
			final ListView list = (ListView) mine.findViewById(R.id.user_list);
			// The list loads from the server, so each screen waits for its own count.
			final int count = counts[i];
			waitFor(() -> rows(list) == count);
		}
	}
}
