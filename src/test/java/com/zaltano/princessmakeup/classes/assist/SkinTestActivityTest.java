/*
 * Takes the skin test as a user would, working on the question list's real rows under Robolectric.
 * The row helper scrolls to a position and lays the list out so that the row exists as a child
 * view. isOilySign picks each answer from OILY_SIGNS. One test answers every question and follows
 * the result screen and the retake. The other submits with a question left open and checks that
 * nothing moves on. The stored result in SkinTestPrefs is read after each submit.
 */
package com.zaltano.princessmakeup.classes.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The skin test as a user takes it: each question answered with its own buttons, the answers
 * submitted, the result screen shown with the page of the skin type found.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinTestActivityTest {

	/** Questions answered "yes" by someone with oily skin: pores, spots, greasy face and scalp. */
	private static final int[] OILY_SIGNS = {1, 3, 5, 7, 9, 11, 12};

	/**
	 * Scrolls to the position and drains the looper first, then measures and lays out at a fixed
	 * 480 × 800. Without that layout the list would have no children to index.
	 */
	private static View row(ListView list, int position) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Children only exist for visible rows, so the position is made relative to the first
		// visible one.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/**
	 * A linear scan of the seven numbers. A question not in OILY_SIGNS gets a "no".
	 */
	private static boolean isOilySign(int question) {
		for (int sign : OILY_SIGNS) {
			if (sign == question) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void answeringEveryQuestionShowsTheSkinTypeFound() {
		SkinTestActivity test = Robolectric.buildActivity(SkinTestActivity.class).setup().get();
		ListView list = (ListView) test.findViewById(R.id.skin_tests_list);

		// Questions sit at positions 1 to questions.length, and the submit footer sits right after
		// them at length + 1.
		for (int question = 1; question <= SkinTestActivity.questions.length; question++) {
			View row = row(list, question);
			row.findViewById(isOilySign(question) ? R.id.yes : R.id.no).performClick();
		}
		View footer = row(list, SkinTestActivity.questions.length + 1);
		footer.findViewById(R.id.test_submit_btn).performClick();

		// With the seven oily signs answered "yes", the stored result is 2, and the same value
		// goes to the result screen in the skin_test extra.
		assertEquals(2, SkinTestPrefs.getInstance().getTestResult());
		Intent shown = shadowOf(test).getNextStartedActivity();
		assertEquals(TestResultActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(2, shown.getIntExtra("skin_test", 0));

		TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, shown).setup().get();
		assertEquals("油性肤质", ((TextView) result.findViewById(R.id.unadjusted_skin_desc)).getText().toString());
		// The page shown for result 2 is the oiliness asset.
		assertEquals("file:///android_asset/oiliness.html",
				shadowOf((WebView) result.findViewById(R.id.wb_skin_desc)).getLastLoadedUrl());

		// Taking the test again clears the stored answers and opens the first question.
		result.findViewById(R.id.unadjusted_back).performClick();
		// The retake resets the result to 0 and marks question 1 as unanswered again.
		assertEquals(0, SkinTestPrefs.getInstance().getTestResult());
		assertEquals(true, SkinTestPrefs.getInstance().isUnanswered(1));
		assertEquals(SkinTestActivity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void submittingWithAQuestionLeftOpenNamesItAndStays() {
		SkinTestActivity test = Robolectric.buildActivity(SkinTestActivity.class).setup().get();
		ListView list = (ListView) test.findViewById(R.id.skin_tests_list);
		// Only question 1 is answered, so question 2 is the first one left open.
		row(list, 1).findViewById(R.id.yes).performClick();

		View footer = row(list, SkinTestActivity.questions.length + 1);
		footer.findViewById(R.id.test_submit_btn).performClick();

		// The toast names the first open question, and no screen is started.
		assertEquals("第2题还没有回答哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(test).getNextStartedActivity());
		// A refused submit stores no result, so it stays 0.
		assertEquals(0, SkinTestPrefs.getInstance().getTestResult());
	}
}
