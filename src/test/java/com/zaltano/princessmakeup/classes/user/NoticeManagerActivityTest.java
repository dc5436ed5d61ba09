/*
 * Checks the notice screen of a user signed in through a stored session id, against a stub backend
 * server. After the screen opens with her own threads, tap clicks one tab at a time and waits
 * until the list shows the expected row count, footers excluded. It then returns each loaded
 * notice as subject/author, so a whole tab is compared in one string. Along the way the unread
 * counters for replies and mentions are checked, and the first reply row must start the thread
 * detail screen at that reply.
 */
package com.zaltano.princessmakeup.classes.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notice lists of a signed-in user: her own threads first, then the tabs for replies to her,
 * mentions of her, her replies and her favourites, each loaded from the server; a reply opens its
 * thread at the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeManagerActivityTest {

	private static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void signIn() {
		ApiBase.apiUrl = server.apiUrl();
		// A stored session id is all the screens need to treat the user as signed in.
		UserPrefs.getInstance().putString("session_id", "1");
	}


	/** Taps a tab and gives "subject/author" of each row it loads. */
	private static List<String> tap(final NoticeManagerActivity screen, int tab, final int rows) throws InterruptedException {
		screen.findViewById(tab).performClick();
		// The adapter also counts footer views, which hold no notice, so they are subtracted
		// before the count is compared with the expected rows.
		waitFor(() -> screen.listView.getAdapter().getCount() - screen.listView.getFooterViewsCount() == rows);
		List<String> shown = new ArrayList<String>();
		for (ThreadItem item : screen.noticeItems) {
			shown.add(item.getValue("subject") + "/" + item.getValue("user_name"));
		}
		return shown;
	}

	private static String text(NoticeManagerActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void tabsLoadTheirNoticesAndAReplyOpensItsThread() throws Exception {
		// As the user centre's notice row opens it.
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), NoticeManagerActivity.class);
		final NoticeManagerActivity screen = Robolectric.buildActivity(NoticeManagerActivity.class, intent).setup().get();
		// The opening load fills noticeItems before any tab is tapped; tapping post_thread
		// afterwards must give the same single thread.
		waitFor(() -> screen.noticeItems.size() == 1);
		assertEquals("[油皮夏天的保湿心得/小雅]", tap(screen, R.id.post_thread, 1).toString());
		// Two replies and one mention are unread.
		waitFor(() -> screen.hintOne.isShown() && screen.hintTwo.isShown());
		assertEquals("2", text(screen, R.id.reply_me_hint));
		assertEquals("1", text(screen, R.id.at_me_hint));

		assertEquals("[油皮夏天的保湿心得/阿宁, 油皮夏天的保湿心得/米粒]", tap(screen, R.id.reply_me, 2).toString());
		// Position 0 is the first reply, since this list is tapped without a header offset.
		screen.listView.performItemClick(null, 0, 0);
		Intent thread = shadowOf(screen).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), thread.getComponent().getClassName());
		// The thread id arrives as an int, the reply's pid as a String and the page as 1; together
		// they point the detail screen at the reply.
		assertEquals(9001, thread.getIntExtra("tid", 0));
		assertEquals("6", thread.getStringExtra("pid"));
		assertEquals(1, thread.getIntExtra("page", 0));

		assertEquals("[油皮夏天的保湿心得/阿宁]", tap(screen, R.id.at_me, 1).toString());
		assertEquals("[油皮夏天的保湿心得/小雅]", tap(screen, R.id.thread_me, 1).toString());
		// For the user's own replies only the number of rows is checked.
		assertEquals(3, tap(screen, R.id.post_reply, 3).size());
		assertEquals("[达人申请规则/糖糖]", tap(screen, R.id.post_fav, 1).toString());
	}
}
