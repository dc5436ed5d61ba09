/*
 * Drives the forum thread screen under Robolectric: each test opens BBSThreadDetailActivity for a
 * thread id, waits until its list fills, then reads rows and clicks views to check paging, the
 * owner-only filter, favouriting, digging, product and picture links and sharing. The helpers
 * build a row through the list adapter's getView, so a row can be read without being laid out on
 * screen. Tests change the records that find returns before opening a screen, and read them back
 * after a click to see the change the screen made.
 */
package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.bbs.views.UBBSProductInfoView;
import com.zaltano.princessmakeup.classes.common.views.MyImageView;
import com.zaltano.princessmakeup.classes.product.ProductDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A thread as its reader sees it: the thread post, then twenty replies a page, with paging, a
 * jump through the page chooser, the thread owner's floors only; favourite and dig; a post's
 * product card and pictures, which open the product and the picture viewer; sharing the thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailTest extends ForumTestBase {

	/**
	 * The thread id goes in as an int extra under "tid"; the activity is built and set up through
	 * open.
	 */
	static BBSThreadDetailActivity openThread(int tid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSThreadDetailActivity.class);
		intent.putExtra("tid", tid);
		return open(BBSThreadDetailActivity.class, intent);
	}

	/**
	 * Passes no recycled view, so each call builds a new row view. Position 0 is the thread post,
	 * because the tests index from 0 with no header offset.
	 */
	static View row(ListView list, int row) {
		return list.getAdapter().getView(row, null, list);
	}

	/**
	 * Throws ClassCastException if the id is not a TextView and NullPointerException if the row
	 * lacks it.
	 */
	static String textOf(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The texts of a row's body: quote, message. */
	static String body(View row) {
		// Only direct TextView children are joined, each followed by '|', so pictures and the
		// product card are skipped. A quoted reply gives "quote|message|", and an empty container
		// gives "".
		ViewGroup body = (ViewGroup) row.findViewById(R.id.u_bbs_view_comment_body_container);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < body.getChildCount(); i++) {
			if (body.getChildAt(i) instanceof TextView) {
				text.append(((TextView) body.getChildAt(i)).getText()).append('|');
			}
		}
		return text.toString();
	}

	@Test
	public void threadWithPagesOfReplies() throws Exception {
		// 21 more replies: 24 in all, two pages of replies.
		JSONArray posts = find("threads", "tid", "9001").getJSONArray("posts");
		// Replies get pids 201 to 221 and alternate authors: odd i is user 4, even i is user 2.
		// The three replies already there plus these 21 make 24, so page 1 shows the thread post
		// and replies 1 to 20 (21 rows). Page 2 shows the last four, beginning with 回复18.
		for (int i = 1; i <= 21; i++) {
			posts.put(new JSONObject().put("pid", String.valueOf(200 + i)).put("user_id", i % 2 == 0 ? "2" : "4")
					.put("time", "2024-06-02 10:00").put("message", "回复" + i));
		}
		// With the server unreachable, the title-bar spinner goes when the thread fails to load.
		ApiBase.apiUrl = "http://127.0.0.1:1/proandroidunion";
		// The spinner is looked up inside the title bar of this first, offline instance; only its
		// hiding is checked.
		final View spinner = openThread(9001).findViewById(R.id.bbs_thread_list_titlebar).findViewById(R.id.title_bar_loading);
		waitFor(() -> spinner.getVisibility() == View.GONE);
		// Restores the server address before the second open, which must load.
		ApiBase.apiUrl = server.apiUrl();

		final BBSThreadDetailActivity detail = openThread(9001);
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		// Waits for both the row count and the "page/total" label, so the assertions below read a
		// fully loaded page 1.
		waitFor(() -> rows(list) == 21 && text(detail, R.id.tab_thread_follow).equals("1/2"));

		View thread = row(list, 0);
		assertEquals("油皮夏天的保湿心得", textOf(thread, R.id.u_bbs_view_comment_body_label_view));
		assertEquals("小雅", textOf(thread, R.id.u_bbs_view_comment_body_name_view));
		assertEquals("楼主", textOf(thread, R.id.u_bbs_view_comment_body_desc_view));
		// The body itself is the assertion message, so a failure prints what the row really held.
		assertTrue(body(row(list, 3)), body(row(list, 3)).startsWith("@阿宁: @小雅 精华是哪一款？|就是清透控油精华|"));
		assertEquals("帖子来自:  护肤心得", ((TextView) detail.findViewById(R.id.list_top_desc).findViewById(R.id.description)).getText().toString());
		assertEquals("收藏", text(detail, R.id.button_prev));

		// tab_thread_add moves to the next page; the list then holds only that page's four
		// replies.
		detail.findViewById(R.id.tab_thread_add).performClick();
		waitFor(() -> rows(list) == 4 && text(detail, R.id.tab_thread_follow).equals("2/2"));
		assertEquals("回复18|", body(row(list, 0)));

		// Back to page 1 through the page chooser.
		detail.findViewById(R.id.tab_thread_follow).performClick();
		final View chooser = detail.findViewById(R.id.bbs_list_chooser);
		final EditText pageInput = (EditText) chooser.findViewById(R.id.page_edit);
		waitFor(() -> chooser.isShown() && pageInput.getText().toString().equals("2"));
		pageInput.setText("1");
		// Advances the main looper's clock by 100 ms, so tasks posted with a short delay after the
		// text change run before the confirm tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// horizontal_title acts as the chooser's go button for the typed page.
		chooser.findViewById(R.id.horizontal_title).performClick();
		waitFor(() -> rows(list) == 21 && text(detail, R.id.tab_thread_follow).equals("1/2"));

		// The owner's floors only: the thread and her one reply.
		detail.findViewById(R.id.title_bar_center_label).performClick();
		detail.findViewById(R.id.item2).performClick();
		waitFor(() -> rows(list) == 2);
		// The regex drops one leading "@...|" quote segment if present, so the check holds whether
		// or not her reply carries a quote.
		assertEquals("就是清透控油精华|", body(row(list, 1)).replaceFirst("^@[^|]*\\|", ""));

		// Tapping the group line starts the thread list for that group; the default 0 means a
		// missing group_id extra fails the check.
		detail.findViewById(R.id.list_top_desc).performClick();
		Intent group = shadowOf(detail).getNextStartedActivity();
		assertEquals(BBSThreadListActivity.class.getName(), group.getComponent().getClassName());
		assertEquals(1, group.getIntExtra("group_id", 0));
	}

	@Test
	public void favouriteTheThreadAndDigAReply() throws Exception {
		final BBSThreadDetailActivity detail = openThread(9002);
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		// Thread 9002 shows its thread post and one reply.
		waitFor(() -> rows(list) == 2);

		// button_prev toggles the favourite; its label and user 1's fav_threads change together.
		// The quotes in the contains check match only the whole id.
		detail.findViewById(R.id.button_prev).performClick();
		waitFor(() -> text(detail, R.id.button_prev).equals("已收藏"));
		assertTrue(find("users", "user_id", "1").getJSONArray("fav_threads").toString().contains("\"9002\""));
		detail.findViewById(R.id.button_prev).performClick();
		waitFor(() -> text(detail, R.id.button_prev).equals("收藏"));
		assertTrue(!find("users", "user_id", "1").getJSONArray("fav_threads").toString().contains("\"9002\""));

		// The thread post by 米粒 has no digs yet.
		final View post = row(list, 0);
		// The dig count is blank rather than "0" when a post has no digs; a tap adds user 1's dig.
		final TextView count = (TextView) post.findViewById(R.id.u_bbs_view_comment_foot_count_view);
		assertEquals("", count.getText().toString());
		count.performClick();
		waitFor(() -> count.getText().toString().equals("1"));
		assertEquals("[\"1\"]", find("threads", "tid", "9002").getJSONArray("posts").getJSONObject(0).getJSONArray("digs").toString());
	}

	@Test
	public void picturesAndProductOfAPost() throws Exception {
		final BBSThreadDetailActivity detail = openThread(9001);
		final ListView list = (ListView) detail.findViewById(R.id.list_footer_list);
		waitFor(() -> rows(list) >= 4);

		// The thread post holds a product card and two pictures.
		ViewGroup body = (ViewGroup) row(list, 0).findViewById(R.id.u_bbs_view_comment_body_container);
		// Sorts the post body's children by type; if no card is found, product stays null and the
		// name check below throws.
		List<View> pictures = new ArrayList<View>();
		UBBSProductInfoView product = null;
		for (int i = 0; i < body.getChildCount(); i++) {
			if (body.getChildAt(i) instanceof MyImageView) {
				pictures.add(body.getChildAt(i));
			} else if (body.getChildAt(i) instanceof UBBSProductInfoView) {
				product = (UBBSProductInfoView) body.getChildAt(i);
			}
		}
		assertEquals(2, pictures.size());
		assertEquals(find("products", "product_id", "101").getString("product_name"), textOf(product, R.id.product_name));
		// The card starts the product page with its id as an int extra; getNextStartedActivity
		// returns that Intent once.
		product.performClick();
		Intent productPage = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), productPage.getComponent().getClassName());
		assertEquals(101, productPage.getIntExtra("product_id", 0));

		// Tapping the second picture opens the viewer on index 1, so its label reads "2/2" with
		// the author as subtitle.
		pictures.get(1).performClick();
		Intent viewer = shadowOf(detail).getNextStartedActivity();
		assertEquals(ImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
		// The captured Intent is replayed into a real activity so the viewer's own views can be
		// checked.
		final ImageDetailActivity images = open(ImageDetailActivity.class, viewer);
		assertEquals("2/2", text(images, R.id.title_bar_center_label));
		assertEquals("小雅", text(images, R.id.title_bar_subtitle));
		ViewPager pager = (ViewPager) images.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		// Turning the pager back to page 0 updates the label without any idle.
		pager.setCurrentItem(0);
		assertEquals("1/2", text(images, R.id.title_bar_center_label));
	}

	@Test
	public void shareTheThread() throws Exception {
		final BBSThreadDetailActivity detail = openThread(9002);
		waitFor(() -> rows((ListView) detail.findViewById(R.id.list_footer_list)) == 2);

		// The share button shows a platform list titled with the thread title. Choosing the first
		// platform opens a confirm dialog, whose message starts with that title.
		detail.findViewById(R.id.title_bar_right).performClick();
		AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新手画眉小技巧", shadowOf(platforms).getTitle().toString());
		shadowOf(platforms).clickOnItem(0);
		// The share as the platform shows it before it is sent.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().startsWith("新手画眉小技巧, 分享来自"));
	}
}
