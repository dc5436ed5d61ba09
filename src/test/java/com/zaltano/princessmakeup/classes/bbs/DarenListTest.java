package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.classes.user.FansListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The expert list, opened from the forum tab's group side: the verified users, most threads first,
 * each opening the user's home, where the user is followed or no longer, and the user's fans and
 * follows are listed; the rules banner opens the rules thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DarenListTest extends ForumTestBase {

	@Test
	public void expertListFromTheGroupTab() throws Exception {
		// Ten more experts with no threads, after the three of the seed: 13, ten a page.
		for (int i = 0; i < 10; i++) {
			// These ids 100–109 are marked as experts with "v" = "1". With the seed's three that
			// makes 13, so the first page of ten loads and the rest wait for scrolling.
			server.store().getJSONArray("users").put(new JSONObject().put("user_id", String.valueOf(100 + i)).put("v", "1"));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		intent.putExtra("data", "tab_bbs");
		FragmentHomeActivity home = open(FragmentHomeActivity.class, intent);
		home.findViewById(R.id.groupTab).performClick();
		home.findViewById(R.id.buttonGroup).performClick();
		BBSDarenListActivity experts = openNext(home, BBSDarenListActivity.class);

		final ListView list = (ListView) experts.findViewById(R.id.list_footer_list);
		waitFor(() -> rows(list) == 10);
		// Selecting the last loaded row (index 9) loads the second page, which holds the last
		// three experts.
		list.setSelection(9);
		waitFor(() -> rows(list) == 13);
		View first = list.getAdapter().getView(0, null, list);
		// The expert with the most threads (2) comes first.
		assertEquals("糖糖", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
		assertEquals("2", ((TextView) first.findViewById(R.id.grouppost_count)).getText().toString());
		list.performItemClick(first, 0, 0);
		Intent user = shadowOf(experts).getNextStartedActivity();
		assertEquals(UserHomeActivity.class.getName(), user.getComponent().getClassName());
		// The user id travels as a string extra.
		assertEquals("3", user.getStringExtra("user_id"));

		// 小雅 follows 糖糖 already: her home page offers to stop following.
		final UserHomeActivity home3 = open(UserHomeActivity.class, user);
		// "取消关注" shows only when the viewer already follows the user, so the tap below unfollows.
		waitFor(() -> text(home3, R.id.followButton).equals("取消关注"));
		home3.findViewById(R.id.followArea).performClick();
		waitFor(() -> text(home3, R.id.followButton).equals("关注"));
		// After the unfollow, user 1's follow list in the store holds only "2".
		assertEquals("[\"2\"]", find("users", "user_id", "1").optJSONArray("follow").toString());

		experts.findViewById(R.id.top_desc).performClick();
		Intent rules = shadowOf(experts).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), rules.getComponent().getClassName());
		// The rules banner opens thread 8265.
		assertEquals(8265, rules.getIntExtra("tid", 0));
	}

	@Test
	public void fansAndFollowsOfAnExpert() throws Exception {
		// 米粒's home, as the expert list opens it: 小雅 follows her, and she follows 小雅.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class);
		intent.putExtra("user_id", "2");
		UserHomeActivity home2 = open(UserHomeActivity.class, intent);
		int[] tabs = {R.id.tab_fans, R.id.tab_follow};
		for (int tab : tabs) {
			final View row = home2.findViewById(tab);
			// The tabs can be tapped only once the home has loaded and shown them.
			waitFor(row::isShown);
			row.performClick();
			FansListActivity people = openNext(home2, FansListActivity.class);
			final ListView list = (ListView) people.findViewById(R.id.user_list);
			// Each list holds exactly one row, 小雅.
			waitFor(() -> rows(list) == 1);
			View first = list.getAdapter().getView(0, null, list);
			assertEquals("小雅", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
		}
	}
}
