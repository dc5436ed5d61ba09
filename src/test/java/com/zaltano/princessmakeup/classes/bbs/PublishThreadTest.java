/*
 * Walks one full thread publication through a group's thread list and its editor. The editor's
 * image, camera and product buttons each start an activity for a result, and the test answers each
 * by hand. The gallery result is a file Uri to a file written first. For the camera,
 * MediaStoreStandIn hands out a content Uri and records the path, and the test then writes the
 * photo there. The product comes from driving the category and product screens and passing their
 * results back in reverse order. Last, the thread appended to the server store and the Intent
 * opening it are checked.
 */
package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.product.CategoryActivity;
import com.zaltano.princessmakeup.classes.product.ProductListActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A new thread in a group, with a picture from the gallery, a photo from the camera and a product
 * picked through the catalogue; once sent, the new thread opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishThreadTest extends ForumTestBase {

	/** Hands the result the finished screen set to the screen that started it for a result. */
	private static void returnResult(Activity finished, Activity to, Intent started) {
		// Precondition: finished must already have set its result; the shadow exposes the code and
		// Intent it set.
		ShadowActivity done = shadowOf(finished);
		// A screen that never finished has set no result, so the handover would deliver nothing
		// meaningful.
		assertTrue(finished.isFinishing());
		// receiveResult matches started against the requests to has sent, so started must be the
		// Intent to itself started for a result.
		shadowOf(to).receiveResult(started, done.getResultCode(), done.getResultIntent());
	}

	/** The device's media store: a scanned file gets a content Uri. */
	public static class MediaStoreStandIn extends ContentProvider {
		/**
		 * File path taken from the latest call(). It is static so the test can write the photo
		 * there after the editor has asked, and it is null until call runs.
		 */
		private static File scanned;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// The method name and extras are ignored: arg is taken as the file path, and every
			// call answers the same content Uri under EXTRA_STREAM.
			scanned = new File(arg);
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The remaining provider operations do nothing and return null or 0.
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void newThreadWithPicturesAndAProduct() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSThreadListActivity.class);
		// Group 2 is checked again at the end as the stored thread's group_id.
		intent.putExtra("group_id", 2);
		intent.putExtra("group_name", "彩妆交流");
		BBSThreadListActivity group = open(BBSThreadListActivity.class, intent);
		group.findViewById(R.id.bbs_title_bar_tab_thread_group).performClick();
		final PubTopicActivity editor = openNext(group, PubTopicActivity.class);
		assertEquals("发帖", text(editor, R.id.title_bar_center_label));
		((EditText) editor.findViewById(R.id.subject)).setText("夏日底妆");
		((EditText) editor.findViewById(R.id.message)).setText("持妆一整天的搭配");

		// A picture from the gallery.
		File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/look.png");
		// mkdirs lets the write below succeed when DCIM does not yet exist under the external
		// storage directory.
		picture.getParentFile().mkdirs();
		// The file is written before the editor gets its Uri, so whatever reads that Uri finds
		// content.
		Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
		editor.findViewById(R.id.v_pub_topic_image).performClick();
		Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
		// The started Intent wraps the actual request, so the action is read from the Intent
		// inside EXTRA_INTENT.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// The result Uri names the file written above, and the first badge counts attached
		// pictures: 1 after this.
		shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/look.png")));
		waitFor(() -> text(editor, R.id.u_bbs_view_pub_topic_extend_first_badge).equals("1"));

		// And a photo: the camera writes it where the screen asked, on the mounted card, through
		// the media store's Uri that Android gives a target-22 app's file:// place.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		editor.findViewById(R.id.v_pub_topic_camera).performClick();
		Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", photo.getScheme());
		// No camera runs, so the test writes the photo itself at the path the provider recorded;
		// scanned is still null if the editor never called the provider, and toPath would then
		// throw.
		Files.write(MediaStoreStandIn.scanned.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
		// A camera result carries no data Intent, so the editor has to rely on the output place it
		// chose; the badge then counts 2.
		shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> text(editor, R.id.u_bbs_view_pub_topic_extend_first_badge).equals("2"));
		// The gallery picture's thumbnail shows it.
		final ImageView thumb = (ImageView) editor.findViewById(R.id.thumb);
		// The thumbnail is decoded after the result is handled, so its bitmap is polled for rather
		// than read at once.
		waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) thumb.getDrawable()).getBitmap() != null);

		// A product: 护肤 > 面霜 in the catalogue, then the first cream.
		editor.findViewById(R.id.v_pub_topic_add_product_info).performClick();
		Intent pickCategory = shadowOf(editor).getNextStartedActivityForResult().intent;
		CategoryActivity categories = open(CategoryActivity.class, pickCategory);
		final ExpandableListView groups = (ExpandableListView) categories.findViewById(R.id.exlistview_category);
		// The categories load asynchronously; 6 is the group count the server's catalogue is
		// expected to give.
		waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 6);
		// The click on group 0's view expands it, and idle runs the queued expansion before the
		// child view is fetched.
		groups.performItemClick(groups.getExpandableListAdapter().getGroupView(0, false, null, groups), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking a freshly made view of group 0's first child is what starts the product list
		// for a result.
		groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups).performClick();
		Intent pickProduct = shadowOf(categories).getNextStartedActivityForResult().intent;
		ProductListActivity products = open(ProductListActivity.class, pickProduct);
		final ListView list = (ListView) products.findViewById(R.id.list_view);
		waitFor(() -> rows(list) == 2);
		// A null view at the first position past the headers picks the first product row; the
		// picked product is checked by name later.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// Results go back innermost first: the product list answers the category screen, which in
		// turn must finish and answer the editor.
		returnResult(products, categories, pickProduct);
		returnResult(categories, editor, pickCategory);
		// The second badge counts attached products.
		assertEquals("1", text(editor, R.id.u_bbs_view_pub_topic_extend_second_badge));

		editor.findViewById(R.id.title_bar_right).performClick();
		// The editor finishes only after the send, so waiting on isFinishing waits for the
		// server's answer.
		waitFor(editor::isFinishing);

		JSONArray threads = server.store().getJSONArray("threads");
		// The new thread is taken as the last one appended to the store's threads array.
		JSONObject thread = threads.getJSONObject(threads.length() - 1);
		assertEquals("夏日底妆", thread.getString("subject"));
		assertEquals("2", thread.getString("group_id"));
		JSONObject post = thread.getJSONArray("posts").getJSONObject(0);
		assertEquals("持妆一整天的搭配", post.getString("message"));
		assertEquals("1", post.getString("user_id"));
		assertEquals(2, post.getJSONArray("images").length());
		// The product id is looked up by name in the store, not hard-coded, and must be the only
		// entry in the post's products.
		assertEquals("[\"" + find("products", "product_name", "青禾水润面霜").getString("product_id") + "\"]", post.getJSONArray("products").toString());

		Intent opened = shadowOf(editor).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class.getName(), opened.getComponent().getClassName());
		// The store keeps tid as a string, while the detail Intent carries it as an int.
		assertEquals(Integer.parseInt(thread.getString("tid")), opened.getIntExtra("tid", 0));
	}
}
