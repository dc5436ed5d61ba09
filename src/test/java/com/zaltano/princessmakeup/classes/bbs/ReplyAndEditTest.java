/*
 * Checks replying to posts of thread 9001 and editing them. Each test opens the detail screen
 * through an ActivityController and taps a badge under one row. It fills the editor and publishes,
 * then reads the post back from the server store. Pausing and resuming the detail screen makes it
 * show the changed list. Rows and their text come from ThreadDetailTest's helpers. The server is
 * shared by the class, so one test's reply stays visible to the others.
 */
package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Answering a reply (it is quoted) and editing one's own reply or thread, from the badges under a
 * post in the thread; back on the thread the list shows the change.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyAndEditTest extends ForumTestBase {

	/**
	 * Index 0 is the thread's own post and replies follow in order; getJSONObject throws when the
	 * index is past the end.
	 */
	private static JSONObject post(String tid, int index) throws Exception {
		return find("threads", "tid", tid).getJSONArray("posts").getJSONObject(index);
	}

	/** Writes the message and taps the title bar's publish button; the screen closes when sent. */
	private static void publish(PubTopicActivity editor, String message) throws Exception {
		EditText text = (EditText) editor.findViewById(R.id.message);
		text.setText(message);
		editor.findViewById(R.id.title_bar_right).performClick();
		// Finishing means the send was answered, so the store can be read right after this
		// returns.
		waitFor(editor::isFinishing);
	}

	private static ActivityController<BBSThreadDetailActivity> thread9001() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSThreadDetailActivity.class);
		intent.putExtra("tid", 9001);
		// The controller is returned, not the activity, so tests can later pause and resume the
		// same screen.
		return Robolectric.buildActivity(BBSThreadDetailActivity.class, intent).setup();
	}

	@Test
	public void replyQuotesTheAnsweredPost() throws Exception {
		ActivityController<BBSThreadDetailActivity> controller = thread9001();
		final BBSThreadDetailActivity detail = controller.get();
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		// Four rows: the thread's post and its three replies in the seeded data.
		waitFor(() -> rows(list) == 4);

		// The reply badge under 阿宁's post (the third row).
		View row = ThreadDetailTest.row(list, 2);
		row.findViewById(R.id.u_bbs_view_comment_foot_top_comment_view).performClick();
		PubTopicActivity editor = openNext(detail, PubTopicActivity.class);
		assertEquals("回复阿宁", text(editor, R.id.title_bar_center_label));
		publish(editor, "是清透控油精华哦");

		// Index 4 is the fifth post, the one this reply appended.
		JSONObject reply = post("9001", 4);
		assertEquals("是清透控油精华哦", reply.getString("message"));
		// fpid links the reply to the answered post; "6" is the value expected for 阿宁's post.
		assertEquals("6", reply.getString("fpid"));
		assertEquals("1", reply.getString("user_id"));

		// Back on the thread: the new reply shows, quoting the answered post.
		controller.pause().resume();
		waitFor(() -> rows(list) == 5);
		// The new row starts with the quote of 阿宁's post, followed by the new message.
		assertEquals("@阿宁: @小雅 精华是哪一款？|是清透控油精华哦|", ThreadDetailTest.body(ThreadDetailTest.row(list, 4)));
	}

	@Test
	public void editMyReply() throws Exception {
		ActivityController<BBSThreadDetailActivity> controller = thread9001();
		final BBSThreadDetailActivity detail = controller.get();
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		// At least 4, because a reply added by another test in this class may already be on the
		// shared server.
		waitFor(() -> rows(list) >= 4);

		// 小雅's own reply (the fourth row) has an edit badge under its reply badge.
		View row = ThreadDetailTest.row(list, 3);
		row.findViewById(R.id.u_bbs_view_comment_foot_bottom_view).performClick();
		PubTopicActivity editor = openNext(detail, PubTopicActivity.class);
		assertEquals("编辑回帖", text(editor, R.id.title_bar_center_label));
		// The editor opens prefilled with the reply's current message.
		assertEquals("就是清透控油精华", ((EditText) editor.findViewById(R.id.message)).getText().toString());
		publish(editor, "就是清透控油精华，早晚各一次");

		JSONObject edited = post("9001", 3);
		assertEquals("就是清透控油精华，早晚各一次", edited.getString("message"));
		// Changing the message keeps the reply's product list.
		assertEquals("[\"103\"]", edited.getJSONArray("products").toString());

		controller.pause().resume();
		waitFor(() -> ThreadDetailTest.body(ThreadDetailTest.row(list, 3)).contains("早晚各一次"));
		// The edited reply still begins with its quote of 阿宁.
		assertTrue(ThreadDetailTest.body(ThreadDetailTest.row(list, 3)).startsWith("@阿宁: "));
	}

	@Test
	public void editMyThreadKeepsItsPicturesAndProduct() throws Exception {
		ActivityController<BBSThreadDetailActivity> controller = thread9001();
		final BBSThreadDetailActivity detail = controller.get();
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		waitFor(() -> rows(list) >= 4);

		// Row 0 is the thread's own post; its bottom badge edits the whole thread.
		ThreadDetailTest.row(list, 0).findViewById(R.id.u_bbs_view_comment_foot_bottom_view).performClick();
		PubTopicActivity editor = openNext(detail, PubTopicActivity.class);
		assertEquals("编辑发帖", text(editor, R.id.title_bar_center_label));
		EditText subject = (EditText) editor.findViewById(R.id.subject);
		assertEquals("油皮夏天的保湿心得", subject.getText().toString());
		// The editor starts with the thread's 2 pictures already attached.
		assertEquals("2", text(editor, R.id.u_bbs_view_pub_topic_extend_first_badge));
		subject.setText("油皮夏天保湿心得");
		publish(editor, "清爽型保湿霜配控油精华。");

		JSONObject thread = find("threads", "tid", "9001");
		assertEquals("油皮夏天保湿心得", thread.getString("subject"));
		JSONObject post = post("9001", 0);
		assertEquals("清爽型保湿霜配控油精华。", post.getString("message"));
		// Pictures and product are kept though only subject and message were changed.
		assertEquals(2, post.getJSONArray("images").length());
		assertEquals("[\"101\"]", post.getJSONArray("products").toString());

		controller.pause().resume();
		// After the reload, the first row's label shows the new subject.
		waitFor(() -> ((android.widget.TextView) ThreadDetailTest.row(list, 0).findViewById(R.id.u_bbs_view_comment_body_label_view)).getText().toString().equals("油皮夏天保湿心得"));
	}
}
