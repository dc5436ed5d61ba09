package com.zaltano.princessmakeup.classes.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.alarm.store.db.AlarmDbHelper;
import com.zaltano.princessmakeup.classes.common.views.NoticeButton;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The alarm list: one row per alarm type with its title and switch; a row opens the type's detail
 * screen, its switch turned on opens it switched on, turned off stores the alarm as off.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingActivityTest {

	/**
	 * saveAlarm reports back through its callback; if that is not called within 5 s, the test
	 * fails here instead of reading a row that was never written.
	 */
	private static void saved(AlarmScheduler alarm) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AlarmDao.getInstance().saveAlarm(alarm, entity -> done.countDown());
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	/** The row view the list shows at a position. */
	private static View row(ListView list, int position) {
		// A null convert view makes the adapter build a fresh row, so rows can be read and tapped
		// without laying out the list.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void rowsShowEachAlarmAndOpenItsDetailScreen() throws Exception {
		AlarmScheduler skincare = new AlarmScheduler();
		// The true turns the alarm on, so its row's switch must show active.
		skincare.loadDefaults("alarm_skincare", true);
		saved(skincare);

		AlarmSettingActivity screen = Robolectric.buildActivity(AlarmSettingActivity.class, new Intent()).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// A header row, then the seven alarm types that have a title.
		assertEquals(8, list.getAdapter().getCount());
		View first = row(list, 1);
		assertEquals("护肤提醒", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertTrue(((NoticeButton) first.findViewById(R.id.notice_btn)).isActive());

		// Position 1 is the one just below the header.
		list.performItemClick(first, 1, 1);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(AlarmDetailSetActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("alarm_skincare", detail.getStringExtra("alarm_type"));

		// Switching the exfoliation row on opens its detail screen switched on.
		View exfoliate = row(list, 4);
		exfoliate.findViewById(R.id.notice_btn).performClick();
		detail = shadowOf(screen).getNextStartedActivity();
		assertEquals("alarm_exfoliate_desc", detail.getStringExtra("alarm_type"));
		assertTrue(detail.getBooleanExtra("alarm_open", false));

		// Switching the skincare row off stores it off.
		first.findViewById(R.id.notice_btn).performClick();
		// The database handler runs posted work in order, so once this latch counts down, the
		// switch-off write posted before it is done.
		CountDownLatch flushed = new CountDownLatch(1);
		AlarmDbHelper.getHandler().post(flushed::countDown);
		assertTrue(flushed.await(5, TimeUnit.SECONDS));
		assertFalse(AlarmDao.getInstance().getAlarm("alarm_skincare").isEnabled());
	}
}
