/*
 * Opens the alarm detail screen for a tapped grid cell. It looks the alarm up in the static
 * alarmList and passes its type as the alarm_type extra.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.classes.alarm.AlarmDetailSetActivity;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;

final class AlarmItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final UserCenterV4Fragment fragment;

    AlarmItemClickListener(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position indexes alarmList directly. DataCallback appends a null after the real
        // alarms, so tapping that last cell yields null and returns without opening anything.
        AlarmScheduler alarm = (AlarmScheduler)UserCenterV4Fragment.alarmList.get(position);
        if (alarm == null)
        {
            return;
        }
        String type = alarm.getType();
        Intent intent = new Intent(fragment.getActivity(), AlarmDetailSetActivity.class);
        intent.putExtra("alarm_type", type);
        fragment.startActivity(intent);
    }
}
