/*
 * Drives forum search end to end. The search helper opens the home screen on its forum tab and
 * touches the forum search box. It types the key on the general search screen and follows each
 * started Intent until the forum result screen is built. One test expects two matching rows and a
 * thread opened from the second row. The other expects the empty notice and no rows.
 */
package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.classes.product.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Forum search, from the search box over the forum tab's threads: the threads whose subject or
 * text hold the key, each opening the thread; a key no thread holds shows the empty notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchTest extends ForumTestBase {

	/** Touches the forum tab's search box and searches the key on the search screen it opens. */
	private static BBSSearchResultActivity search(String key) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		// The "tab_bbs" extra picks the forum tab, so the header search box exists for the touch
		// below.
		intent.putExtra("data", "tab_bbs");
		FragmentHomeActivity home = open(FragmentHomeActivity.class, intent);
		View box = home.findViewById(R.id.u_bbs_view_search_header_input);
		long now = SystemClock.uptimeMillis();
		// The box is driven by a raw ACTION_DOWN touch at point (1, 1) rather than performClick;
		// openNext then fails unless this touch started the search screen.
		box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		SearchActivity searchScreen = openNext(home, SearchActivity.class);

		((EditText) searchScreen.findViewById(R.id.search_input)).setText(key);
		searchScreen.findViewById(R.id.search_btn).performClick();
		// The search screen closes itself once it hands the key on, and the result screen is built
		// from the Intent it started.
		assertTrue(searchScreen.isFinishing());
		return openNext(searchScreen, BBSSearchResultActivity.class);
	}

	@Test
	public void searchFindsThreadsByKey() throws Exception {
		final BBSSearchResultActivity results = search("规则");
		assertEquals("规则", text(results, R.id.title_bar_center_label));
		final ListView list = (ListView) results.findViewById(R.id.list_footer_list);
		// Results arrive over a real request, so the count is polled; 2 is the number of threads
		// in the server's data that hold the key.
		waitFor(() -> rows(list) == 2);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("签到与摇一摇规则", ((TextView) first.findViewById(R.id.content)).getText().toString());
		assertFalse(results.findViewById(R.id.no_result).isShown());

		// Position 1 with id 1 is the second row, and 8265 is the tid the test expects that row's
		// thread to carry.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent detail = shadowOf(results).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(8265, detail.getIntExtra("tid", 0));
	}

	@Test
	public void keyNoThreadHoldsShowsTheEmptyNotice() throws Exception {
		final BBSSearchResultActivity results = search("口红");
		// The notice is polled, not the row count, because 0 rows is also true before the answer
		// arrives.
		waitFor(() -> results.findViewById(R.id.no_result).isShown());
		assertEquals(0, rows((ListView) results.findViewById(R.id.list_footer_list)));
	}
}
