package com.zaltano.princessmakeup.classes.alarm;

import android.os.Bundle;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.classes.alarm.adapter.AlarmListAdapter;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of alarm types, each row with its icon, title, description and on/off switch; a row
 * opens the type's detail screen. The list sits below a header row, so list position 1 is
 * alarms.get(0).
 */
public class AlarmSettingActivity extends BaseActivity {
	private ListView listView;
	List alarms = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_cosme_alarm_setting);

		listView = (ListView) findViewById(R.id.listview);
		// The header cannot be selected (false) and shifts every row's position by one.
		listView.addHeaderView(getLayoutInflater().inflate(R.layout.header_alarm_setting, null), null, false);
		listView.setOnItemClickListener(new AlarmListItemClickListener(this));
	}

	/**
	 * Reloads every row, since the detail screen changes them. Only types that have a title are
	 * listed: "alarm_custom" has no defaults, title or icon.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Refilled on each resume with a new adapter, so changes made on the detail screen show.
		alarms.clear();
		for (int i = 0; i < AlarmScheduler.alarmTypes.length; i++) {
			String type = AlarmScheduler.alarmTypes[i];
			// Rows follow the order of alarmTypes. Types missing from titleMap are skipped.
			if (AlarmScheduler.titleMap.containsKey(type)) {
				alarms.add(AlarmDao.getInstance().getAlarm(type));
			}
		}
		listView.setAdapter(new AlarmListAdapter(this, alarms));
	}

	@Override
	public final void showTitle() {
		titleBar.setListener(new AlarmListTitleListener(this));
	}
}
