/*
 * Drives the product search screens against a stub backend server started once for the class. A
 * keyword typed and submitted must start the result screen with the keyword as its search_key
 * extra. That screen's list is awaited and compared by product name, and the same keyword must
 * then be listed in the history of a freshly opened search screen. Before each test the API base
 * URL is pointed at the server and CatalogueTest's network setup is run. The result screens load
 * asynchronously, so every list check first waits with waitFor.
 */
package com.zaltano.princessmakeup.classes.product;

import static com.zaltano.princessmakeup.classes.product.CatalogueTest.names;
import static com.zaltano.princessmakeup.classes.product.CatalogueTest.open;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Product search: a keyword gives the matching products, and the keyword stays in the history
 * that the next search screen offers.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Started once before the first test and stopped after the last, so every test in the class
	 * talks to the same server instance.
	 */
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
		// ApiBase.apiUrl is static state that other test classes also set to their own server, so
		// it is reassigned before each test.
		ApiBase.apiUrl = server.apiUrl();
		CatalogueTest.onNetwork();
	}

	/** The intent a touch on the home screen's search box builds. */
	private static SearchActivity openSearch() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
		// The extra marks this as a product search, as the home screen's search box sends it.
		intent.putExtra("search_type", "product");
		return open(SearchActivity.class, intent);
	}

	@Test
	public void keywordGivesItsProductsAndStaysInTheHistory() throws Exception {
		SearchActivity search = openSearch();
		((TextView) search.findViewById(R.id.search_input)).setText("精华");
		// Under Robolectric the click starts nothing; the launch is only recorded, and
		// getNextStartedActivity takes that intent off the queue.
		search.findViewById(R.id.search_btn).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("精华", next.getStringExtra("search_key"));

		// The recorded intent is built into a real activity, so the result screen gets exactly the
		// extras the search screen put in.
		final SearchResultActivity results = open(SearchResultActivity.class, next);
		// The products arrive asynchronously; the wait ends once both matches are listed, and only
		// then are their order and names compared.
		waitFor(() -> names(results).size() == 2);
		assertEquals("[雪芙清透控油精华, 露柔奢润精华]", names(results).toString());

		// The next search screen lists the keyword; a tap on it searches again.
		search = openSearch();
		ListView history = (ListView) search.findViewById(R.id.history_list);
		// The history outlives the first search activity; a count of one shows the keyword was
		// stored once.
		assertEquals(1, history.getAdapter().getCount());
		assertEquals("精华", ((Map) history.getAdapter().getItem(0)).get("KEY_WORDS"));
		// A null view at position 0 still reaches the list's item-click listener, which must start
		// a search for the stored keyword again.
		history.performItemClick(null, 0, 0);
		assertEquals("精华", shadowOf(search).getNextStartedActivity().getStringExtra("search_key"));
	}

	@Test
	public void aKeywordWithoutProductsShowsTheEmptyHint() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
		intent.putExtra("search_key", "眼霜");
		final SearchResultActivity results = open(SearchResultActivity.class, intent);
		// With no matches the no_result view becomes visible, and the wait ends there instead of
		// on a row count.
		waitFor(() -> results.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
		assertEquals(0, names(results).size());

		// A '%' that a URL must escape is sent escaped, and matches nothing either.
		intent.putExtra("search_key", "精华%");
		// The same intent object is reused with its search_key replaced, and a new activity is
		// built from it.
		final SearchResultActivity escaped = open(SearchResultActivity.class, intent);
		waitFor(() -> escaped.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
		assertEquals(0, names(escaped).size());
	}
}
