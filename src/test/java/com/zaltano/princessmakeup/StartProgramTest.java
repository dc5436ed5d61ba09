/*
 * Runs the launch path under Robolectric against a local stub backend and checks that the home
 * screen comes up. Each activity is built by hand from the intent the previous screen started.
 * TestDevice moves the main looper and the clock between steps. The api url and the image loader
 * are set first because both are static state that Robolectric keeps from one test to the next.
 */
package com.zaltano.princessmakeup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.cache.BannerCache;
import com.zaltano.princessmakeup.classes.StartActivity;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -B test -Dtest=StartProgramTest): starts the program as a user does, on the
 * backend stand-in. The launcher opens the start screen, the splash passes, the guide of a first
 * start is tapped through, and the home screen is left showing; the text on screen is printed and
 * the screen is drawn to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramTest {

	@Test
	public void start() throws Exception {
		BackendServer server = BackendServer.start();
		try {
			// Set before any screen is built, so every request the screens make goes to the stub.
			ApiBase.apiUrl = server.apiUrl();
			TestDevice.restartImageLoader();
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
			print(start, "splash");
			// Half a second of clock lets the splash move on. Robolectric only records the
			// activity it starts, so the recorded intent is handed to the home screen by hand.
			TestDevice.run(500);
			FragmentHomeActivity home = Robolectric
					.buildActivity(FragmentHomeActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

			ViewPager guide = (ViewPager) home.findViewById(R.id.viewpager);
			if (guide.isShown()) {
				System.out.println("guide: " + (guide.getAdapter().getCount() - 1) + " pages, the last one tapped");
				// The adapter counts one item more than the guide's pages, so the last page is at
				// count - 2. For example, a count of 5 means four pages, and item 3 is shown.
				guide.setCurrentItem(guide.getAdapter().getCount() - 2);
				TestDevice.run(100);
				// The pager keeps the shown page and its neighbours as children, so each child
				// with a click listener is tapped.
				for (int i = 0; i < guide.getChildCount(); i++) {
					if (guide.getChildAt(i).hasOnClickListeners()) {
						guide.getChildAt(i).performClick();
					}
				}
			}
			final Gallery banners = (Gallery) home.findViewById(R.id.mygallery_items);
			// A banner counts as shown once the selected gallery view holds a drawable, that is,
			// once its image came from the stub through the image loader. waitFor fails after five
			// seconds.
			TestDevice.waitFor(() -> banners.getSelectedView() != null
					&& ((ImageView) banners.getSelectedView()).getDrawable() != null);
			TestDevice.run(500);
			assertTrue(home.findViewById(R.id.category_container).isShown());
			print(home, "home");
			StringBuilder titles = new StringBuilder();
			for (Object banner : BannerCache.banners) {
				titles.append(" [").append(((Map) banner).get("title")).append("]");
			}
			System.out.println("banners:" + titles);

			View screen = home.getWindow().getDecorView();
			// The qualifiers give a 360 by 640 dp screen at xhdpi, which is twice that in pixels
			// (720 by 1280). Native graphics mode makes draw produce real pixels.
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			File png = new File("target/home.png");
			// Creates target/ when it does not exist yet, so the file can be opened.
			png.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(png)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + png.getAbsolutePath());
		} finally {
			// Stops the stub even when an assertion above fails.
			server.stop();
		}
	}

	/** Prints the text of every view shown on the activity's screen, top to bottom. */
	private static void print(Activity activity, String name) {
		StringBuilder text = new StringBuilder();
		collect(activity.getWindow().getDecorView(), text);
		System.out.println(name + " (" + activity.getClass().getSimpleName() + "):" + text);
	}

	private static void collect(View view, StringBuilder text) {
		// isShown is false when this view or any ancestor is hidden, so the whole subtree of a
		// hidden group is skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView label = (TextView) view;
			if (label.getText().length() > 0) {
				text.append("\n  ").append(label.getText());
			} else if (label.getHint() != null) {
				text.append("\n  [").append(label.getHint()).append("]");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
