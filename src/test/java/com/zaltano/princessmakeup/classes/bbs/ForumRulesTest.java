/*
 * Checks the forum's refusals through the screens, using ForumTestBase's fake server and helpers.
 * Each test reads the server's store afterwards to show that a refused action changed nothing
 * there. A guest's taps lead to sign-in. The thread editor checks its subject before its text. A
 * post already dug keeps its count. A thread missing from the store raises a toast and an empty
 * list. ThreadDetailTest's openThread and row open thread screens and read their rows.
 */
package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.login.LoginActivity;
import com.zaltano.princessmakeup.request.PostRequest;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the forum's jobs rest on: a guest is sent to sign in and nothing is sent; a thread
 * needs a subject of at most 15 characters and a text; a post is dug once; a thread that is gone
 * says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumRulesTest extends ForumTestBase {

	/**
	 * Counts the threads in the server's store, so a refused post can be checked by comparing the
	 * count before and after.
	 */
	private static int threadCount() {
		return server.store().optJSONArray("threads").length();
	}

	@Test
	public void guestIsSentToSignIn() throws Exception {
		// The session is cleared before the thread opens, so the screen treats the user as signed
		// out.
		UserPrefs.getInstance().putString("session_id", "");
		final BBSThreadDetailActivity detail = ThreadDetailTest.openThread(9003);
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		waitFor(() -> rows(list) == 1);

		// Both bottom buttons send a signed-out user to sign in. The first keeps its "收藏" text,
		// and the server's favourites stay without 9003.
		detail.findViewById(R.id.button_prev).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.findViewById(R.id.button_next).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertEquals("收藏", text(detail, R.id.button_prev));
		assertFalse(find("users", "user_id", "1").optJSONArray("fav_threads").toString().contains("9003"));
	}

	@Test
	public void threadNeedsASubjectOfFifteenAtMostAndAText() throws Exception {
		PostRequest request = new PostRequest();
		request.setGroupId("1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PubTopicActivity.class);
		intent.putExtra("bbs_topic_info", request);
		PubTopicActivity editor = open(PubTopicActivity.class, intent);
		EditText subject = (EditText) editor.findViewById(R.id.subject);
		EditText message = (EditText) editor.findViewById(R.id.message);
		int before = threadCount();

		// The text is filled but the subject is empty, so the subject check fires first.
		message.setText("正文");
		editor.findViewById(R.id.title_bar_right).performClick();
		assertEquals("标题不能为空哦~", ShadowToast.getTextOfLatestToast());
		// Sixteen characters are one over the limit.
		subject.setText("一二三四五六七八九十一二三四五六");
		editor.findViewById(R.id.title_bar_right).performClick();
		assertEquals("标题不能超过15个字哦~", ShadowToast.getTextOfLatestToast());
		// Fifteen characters pass the length check. Text made only of spaces still counts as
		// empty.
		subject.setText("一二三四五六七八九十一二三四五");
		message.setText("  ");
		editor.findViewById(R.id.title_bar_right).performClick();
		assertEquals("内容不能为空哦~", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		// None of the three refusals added a thread on the server.
		assertEquals(before, threadCount());
	}

	@Test
	public void postIsDugOnce() throws Exception {
		// 米粒 has dug 小雅's thread post already.
		UserPrefs.getInstance().putString("session_id", "2");
		final BBSThreadDetailActivity detail = ThreadDetailTest.openThread(9001);
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		waitFor(() -> rows(list) == 4);
		// Row 0 is the thread's own post, and its dig count starts at 1.
		TextView count = (TextView) ThreadDetailTest.row(list, 0).findViewById(R.id.u_bbs_view_comment_foot_count_view);
		assertEquals("1", count.getText().toString());
		count.performClick();
		assertEquals("您已经赞过了哦！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", count.getText().toString());
		// The server still holds a single dig for that post after the second tap.
		assertEquals(1, find("threads", "tid", "9001").getJSONArray("posts").getJSONObject(0).getJSONArray("digs").length());
	}

	@Test
	public void threadThatIsGoneSaysSo() throws Exception {
		// No thread 4242 is in the store, so the screen shows its toast and lists no rows.
		final BBSThreadDetailActivity detail = ThreadDetailTest.openThread(4242);
		waitFor(() -> "此帖不翼而飞！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rows((ListView) detail.findViewById(R.id.list_footer_list)));
	}
}
