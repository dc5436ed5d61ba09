/*
 * Opens the signed-in user's product lists, FavouriteActivity for used items and
 * UserXindeThreadActivity for her own comments, against a class-wide BackendServer. It uses
 * CatalogueTest's open and names helpers. Before each test, signIn points ApiBase at the server,
 * brings the network up through CatalogueTest and writes session id "1" into UserPrefs. Both
 * screens therefore load user 1's lists from the server's store.
 */
package com.zaltano.princessmakeup.classes.product;

import static com.zaltano.princessmakeup.classes.product.CatalogueTest.names;
import static com.zaltano.princessmakeup.classes.product.CatalogueTest.open;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user's own product lists from the user centre: what she wants, and her reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProductsTest {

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
		CatalogueTest.onNetwork();
		// Session id "1" selects user 1 in the server's store.
		UserPrefs.getInstance().putString("session_id", "1");
	}

	@Test
	public void usedListShowsHerProductsAndTheirCount() throws Exception {
		// The intent the user centre's 买过 item builds.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavouriteActivity.class);
		// fav_type picks which of the user's lists the screen loads.
		intent.putExtra("fav_type", "used");
		final FavouriteActivity used = open(FavouriteActivity.class, intent);
		// The count label has two spaces between the word and the number; the wait ends only once
		// the loaded count is shown.
		waitFor(() -> used.countText.getText().toString().equals("买过  2"));
		// names gives the product names in display order.
		assertEquals("[露柔奢润精华, 露柔清爽保湿霜]", names(used).toString());
	}

	@Test
	public void ownReviewsListWithTheirCountAndOpenTheProduct() throws Exception {
		final UserXindeThreadActivity mine = open(UserXindeThreadActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserXindeThreadActivity.class));
		// items fills in once loaded; user 1 has three entries.
		waitFor(() -> mine.items.size() == 3);
		assertEquals("点评  3", mine.countText.getText().toString());
		assertEquals("好用但太贵。", mine.items.get(0).getValue("message"));

		ListView list = mine.listView;
		// Using the header count as the position taps the first data row, whose product id 105 is
		// passed on.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent next = shadowOf(mine).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(105, next.getIntExtra("product_id", 0));
	}
}
