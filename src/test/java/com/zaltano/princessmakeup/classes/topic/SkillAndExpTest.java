/*
 * Checks the skin-care and makeup article corners against a stub backend server. The sections
 * screen lists the sections fetched for its title, and a tap on one starts the article list with
 * that section's union_id. The article list narrows its rows through the skin filter tab, and a
 * row starts the thread detail screen with the article's tid. Before each test the API URL is
 * pointed at the server and a connected Wi-Fi network is made the active one. Every screen is
 * opened through open, which drains the main looper so queued startup work has run.
 */
package com.zaltano.princessmakeup.classes.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.BaseModel;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The skin-care and makeup corners: their sections, and a section's articles narrowed by the
 * filter tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillAndExpTest {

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
	public void pointAtServer() {
		ApiBase.apiUrl = server.apiUrl();
		// A connected Wi-Fi network is faked as the active one. Its type name is filled in by
		// reflection as well, because the app checks for a network by that name.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}


	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup drives the activity through create, start, resume and visible; idling the main
		// looper then runs whatever those callbacks posted before the caller reads any view.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Reads one field from each item, which must be a BaseModel holding a String under that field,
	 * or the casts throw ClassCastException.
	 */
	private static List<String> values(List items, String field) {
		List<String> values = new ArrayList<String>();
		for (Object item : items) {
			values.add((String) ((BaseModel) item).getValue(field));
		}
		return values;
	}

	@Test
	public void makeupTipsFromHomeShowTheMakeupSections() throws Exception {
		// The intent the home screen's 化妆技巧 entry builds.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillAndExpActivity.class);
		intent.putExtra("title", "化妆技巧");
		final SkillAndExpActivity sections = open(SkillAndExpActivity.class, intent);
		waitFor(() -> sections.items.size() == 2);
		assertEquals("[底妆技巧, 眼妆技巧]", values(sections.items, "union_name").toString());

		((GridView) sections.findViewById(R.id.category_list)).performItemClick(null, 1, 1);
		// Position 1 is the second section in the grid, so its intent must carry union_id 5 for
		// the article list.
		Intent next = shadowOf(sections).getNextStartedActivity();
		assertEquals(SkillAndExpListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("union_id"));
		final SkillAndExpListActivity articles = open(SkillAndExpListActivity.class, next);
		// A single article for that section shows the list screen loaded by the union_id extra it
		// was handed.
		waitFor(() -> articles.items.size() == 1);
	}

	@Test
	public void articlesNarrowBySkinAndOpenTheirThread() throws Exception {
		// The intent the home screen's 护肤心得 row builds.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillAndExpListActivity.class);
		intent.putExtra("union_name", "护肤心得");
		// Opened as the home row opens it, with the section id under the id extra rather than the
		// union_id that the sections screen sends.
		intent.putExtra("id", "1");
		final SkillAndExpListActivity articles = open(SkillAndExpListActivity.class, intent);
		waitFor(() -> articles.items.size() == 3);

		// 敏感性 leaves the article written for sensitive skin.
		articles.filterBar.getSkinTab().performClick();
		((ListView) articles.filterBar.findViewById(R.id.main_drop_down_list)).performItemClick(null, 5, 5);
		// The filter reloads from the server, so the wait ends only when the rows shrink to the
		// single thread 9003.
		waitFor(() -> values(articles.items, "tid").toString().equals("[9003]"));

		// The list has header views, so the first article sits at position getHeaderViewsCount();
		// position 0 would hit a header.
		articles.listView.performItemClick(null, articles.listView.getHeaderViewsCount(), 0);
		Intent next = shadowOf(articles).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), next.getComponent().getClassName());
		// The thread id travels as an int extra, even though the article rows hold tid as a
		// String.
		assertEquals(9003, next.getIntExtra("tid", 0));
	}
}
