package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.request.PostRequest;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group's thread list: ten threads a page, the bottom bar's next and previous pages, a page that
 * fails to load, a jump through the page chooser, a thread opened, and a new thread started in the
 * group.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadListTest extends ForumTestBase {

	/**
	 * Builds the row through the adapter instead of taking the on-screen child, so any row gives
	 * its subject whether or not it is laid out.
	 */
	private static String subjectOfRow(ListView list, int row) {
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) view.findViewById(R.id.content)).getText().toString();
	}

	@Test
	public void groupThreadsPageByPage() throws Exception {
		// Ten newer threads in group 1 push its two seed threads to page 2.
		JSONArray threads = server.store().getJSONArray("threads");
		for (int i = 1; i <= 10; i++) {
			// The tids run from 9101 to 9110, all in group 1; 话题10, the last one added, is
			// expected at the top of page 1.
			threads.put(new JSONObject().put("tid", String.valueOf(9100 + i)).put("group_id", "1").put("subject", "话题" + i)
					.put("posts", new JSONArray().put(new JSONObject().put("pid", String.valueOf(100 + i)).put("user_id", "2")
							.put("time", "2024-06-01 10:00").put("message", "内容" + i))));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSThreadListActivity.class);
		intent.putExtra("group_id", 1);
		intent.putExtra("group_name", "护肤心得");
		BBSThreadListActivity group = open(BBSThreadListActivity.class, intent);

		final ListView list = (ListView) group.findViewById(R.id.list_footer_list);
		// A full page of ten rows; these ten plus the two seed threads make the "1/2" counter.
		waitFor(() -> rows(list) == 10);
		assertEquals("话题10", subjectOfRow(list, 0));
		assertEquals("1/2", text(group, R.id.tab_thread_follow));

		group.findViewById(R.id.tab_thread_add).performClick();
		// Page 2 holds only the two seed threads.
		waitFor(() -> rows(list) == 2);
		assertEquals("敏感肌换季怎么办", subjectOfRow(list, 0));
		assertEquals("2/2", text(group, R.id.tab_thread_follow));

		group.findViewById(R.id.tab_group_list).performClick();
		waitFor(() -> rows(list) == 10);
		assertEquals("1/2", text(group, R.id.tab_thread_follow));

		// A page that fails to load goes back to the page shown, and the title bar stops its spinner.
		ApiBase.apiUrl = "http://127.0.0.1:1/proandroidunion";
		group.findViewById(R.id.tab_thread_add).performClick();
		View spinner = group.findViewById(R.id.title_bar).findViewById(R.id.title_bar_loading);
		assertEquals(View.VISIBLE, spinner.getVisibility());
		// The counter alone already read "1/2" before the click, so the hidden spinner is what
		// shows the failed request has ended.
		waitFor(() -> text(group, R.id.tab_thread_follow).equals("1/2") && spinner.getVisibility() == View.GONE);
		// Later steps need the working server again.
		ApiBase.apiUrl = server.apiUrl();

		// The page counter opens the chooser: type the page, confirm on the title.
		group.findViewById(R.id.tab_thread_follow).performClick();
		final EditText pageInput = (EditText) group.findViewById(R.id.bbs_list_chooser).findViewById(R.id.page_edit);
		waitFor(() -> group.findViewById(R.id.bbs_list_chooser).isShown() && pageInput.getText().toString().equals("1"));
		pageInput.setText("2");
		// Runs pending main-looper work so the typed page is taken before the title is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		group.findViewById(R.id.bbs_list_chooser).findViewById(R.id.horizontal_title).performClick();
		waitFor(() -> rows(list) == 2 && text(group, R.id.tab_thread_follow).equals("2/2"));

		// The second row of page 2 is the seed thread with tid 9001.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent detail = shadowOf(group).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(9001, detail.getIntExtra("tid", 0));

		group.findViewById(R.id.bbs_title_bar_tab_thread_group).performClick();
		Intent publish = shadowOf(group).getNextStartedActivity();
		assertEquals(PubTopicActivity.class.getName(), publish.getComponent().getClassName());
		// The new-thread screen receives its request ready-made and already bound to this group.
		PostRequest request = (PostRequest) publish.getSerializableExtra("bbs_topic_info");
		assertEquals("actthread", request.getAction());
		assertEquals("1", request.getParam("group_id"));
	}
}
