/*
 * Drives ProductDetailActivity and PublishCommentActivity against a BackendServer shared by the
 * class. It reads the screen through the activity's package-visible fields infoView, adapter,
 * filterState and detailLoader. The filter test picks chooser rows one at a time and waits for the
 * full list between filters. The mark tests sign in as user 3 and compare the activity's state
 * with the want and used arrays the server stores for that user. The publish test keeps the
 * ActivityController so it can pause and resume the page, after which the list includes the new
 * entry.
 */
package com.zaltano.princessmakeup.classes.product;

import static com.zaltano.princessmakeup.classes.product.CatalogueTest.open;
import static com.zaltano.princessmakeup.classes.product.CatalogueTest.text;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.UserModel;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.common.views.ListChooser;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A product's page: its details, its reviews narrowed by star, age and skin, and the want / used
 * marks a signed-in user sets on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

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
		// The static API base URL is reset so every request reaches this class's server.
		ApiBase.apiUrl = server.apiUrl();
		CatalogueTest.onNetwork();
	}

	/** The intent a tap on a product row builds. */
	static ProductDetailActivity openProduct(int productId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
		intent.putExtra("product_id", productId);
		// Package-visible and static, so other tests in the package can open a product page the
		// same way.
		return open(ProductDetailActivity.class, intent);
	}

	/** The review texts the list shows. */
	static List<String> reviews(ProductDetailActivity detail) {
		List<String> messages = new ArrayList<String>();
		// Reads the activity's own adapter from 0, so list header views play no part; each item's
		// UserModel.MESSAGE is collected in order.
		for (int i = 0; i < detail.adapter.getCount(); i++) {
			messages.add((String) ((UserModel) detail.adapter.getItem(i)).getValue(UserModel.MESSAGE));
		}
		return messages;
	}

	/** Scrolls the chooser to a row and taps its title, as the user confirms a choice. */
	private static void choose(ProductDetailActivity detail, int tab, int chooserId, int row) {
		// The tab click shows the chooser; the assert fails at once if it stays hidden.
		detail.findViewById(tab).performClick();
		ListChooser chooser = (ListChooser) detail.findViewById(chooserId);
		assertEquals(View.VISIBLE, chooser.getVisibility());
		ListView rows = (ListView) chooser.findViewById(R.id.area_list);
		rows.setSelection(row);
		// Idling the main looper lets the selection settle before the title click confirms it.
		shadowOf(Looper.getMainLooper()).idle();
		// Row 0 is the unfiltered choice: picking it brings back the whole list.
		chooser.findViewById(R.id.horizontal_title).performClick();
	}

	@Test
	public void showsTheProductAndFiltersItsReviews() throws Exception {
		final ProductDetailActivity detail = openProduct(101);
		final View info = detail.infoView;
		// The title appears only after the product details have loaded.
		waitFor(() -> text(info, R.id.pd_title).equals("露柔清爽保湿霜"));
		assertEquals("￥150", text(info, R.id.price_text));
		assertEquals("3人点评", text(info, R.id.pd_comment_count));
		assertEquals("50ml", text(info, R.id.pd_sales_text));
		waitFor(() -> reviews(detail).size() == 3);

		// 5星 leaves one review; back to all stars, 混合性肤质 leaves another; 30-40岁 a third.
		choose(detail, R.id.star_level_text, R.id.rating_chooser, 1);
		// Rating row 1 is "5星", as the sort label confirms.
		waitFor(() -> reviews(detail).toString().equals("[很清爽，夏天也不闷。]"));
		assertEquals("5星", detail.ratingSortText.getText().toString());
		choose(detail, R.id.star_level_text, R.id.rating_chooser, 0);
		// The whole list is back before the next filter, whose answer it would otherwise overwrite.
		waitFor(() -> reviews(detail).size() == 3);
		// Row 4 of the skin chooser leaves a single entry.
		choose(detail, R.id.skin_level_text, R.id.skin_chooser, 4);
		waitFor(() -> reviews(detail).toString().equals("[保湿不错，有点香味。]"));
		choose(detail, R.id.skin_level_text, R.id.skin_chooser, 0);
		waitFor(() -> reviews(detail).size() == 3);
		// Row 4 of the age chooser leaves a single entry.
		choose(detail, R.id.age_level_text, R.id.age_chooser, 4);
		waitFor(() -> reviews(detail).toString().equals("[敏感肌用着略有刺痛。]"));
	}

	/** The products user 3 (糖糖) has on her want or used list in the stand-in's store. */
	private static List<String> marks(String list) {
		// optJSONObject(2) is the third user in the store; optJSONArray returns null when she has
		// no such list, and the loop's null check then gives an empty list.
		JSONArray ids = server.store().optJSONArray("users").optJSONObject(2).optJSONArray(list);
		List<String> marked = new ArrayList<String>();
		for (int i = 0; ids != null && i < ids.length(); i++) {
			marked.add(ids.optString(i));
		}
		return marked;
	}

	@Test
	public void wantAndUsedAreStoredForTheSignedInUser() throws Exception {
		// Session id "3" is the same user that marks reads at index 2.
		UserPrefs.getInstance().putString("session_id", "3");
		final ProductDetailActivity detail = openProduct(102);
		waitFor(() -> text(detail.infoView, R.id.pd_title).equals("青禾水润面霜"));

		detail.infoView.findViewById(R.id.product_info_want).performClick();
		// Waits for both the server's array and the activity's flag, so the stored mark and the
		// shown state agree.
		waitFor(() -> marks("want").contains("102") && detail.filterState.wanted);
		// getCreatedFromResId gives the drawable resource the background was inflated from; the
		// selected drawable marks the active state.
		assertEquals(R.drawable.btn_action_selected, shadowOf(detail.infoView.findViewById(R.id.product_info_want).getBackground()).getCreatedFromResId());

		// Used replaces want; a second tap on used takes the mark away.
		detail.infoView.findViewById(R.id.product_info_used).performClick();
		waitFor(() -> detail.filterState.used);
		assertEquals("[]", marks("want").toString());
		assertEquals("[102]", marks("used").toString());
		// A second tap on used clears the mark both on the server and in filterState.
		detail.infoView.findViewById(R.id.product_info_used).performClick();
		waitFor(() -> !detail.filterState.used);
		assertEquals("[]", marks("used").toString());
	}

	@Test
	public void aPublishedReviewIsStoredAndShowsInTheList() throws Exception {
		UserPrefs.getInstance().putString("session_id", "3");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
		intent.putExtra("product_id", 105);
		// The controller is kept so the page can be paused and resumed later.
		ActivityController<ProductDetailActivity> page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
		final ProductDetailActivity detail = page.get();
		// Waits for the one existing entry and for the loaded product, so both loads have finished
		// before the tap.
		waitFor(() -> reviews(detail).size() == 1 && detail.detailLoader.getProduct() != null);

		detail.infoView.findViewById(R.id.product_info_thread).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(PublishCommentActivity.class.getName(), next.getComponent().getClassName());
		final PublishCommentActivity form = open(PublishCommentActivity.class, next);
		// star4 sets a four-star rating, the "4" checked in the stored entry below.
		form.findViewById(R.id.star4).performClick();
		((TextView) form.findViewById(R.id.edit_comment)).setText("质地清爽不油腻，冬天也够滋润，会回购。");
		// The title bar's right button submits; the form finishes once the submission completes.
		form.findViewById(R.id.title_bar_right).performClick();
		waitFor(() -> form.isFinishing());

		JSONArray stored = server.store().getJSONArray("reviews");
		// The new entry is the last one in the store's array.
		JSONObject mine = stored.getJSONObject(stored.length() - 1);
		// Joining the three fields checks user, product and rating in one assertion: "3 105 4".
		assertEquals("3 105 4", mine.getString("user_id") + " " + mine.getString("product_id") + " " + mine.getString("star"));

		// Back on the product page the list reloads with the new review.
		page.pause().resume();
		waitFor(() -> reviews(detail).contains("质地清爽不油腻，冬天也够滋润，会回购。"));
	}
}
