/*
 * Receives the enabled alarms from AlarmDao and fills the shared static alarmList. It then chooses
 * between an empty-state view and the grid, and gives the grid a new AlarmSettingAdapter. onResume
 * clears alarmList before each load so that entries don't pile up.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.view.View;

import com.zaltano.princessmakeup.classes.alarm.adapter.AlarmSettingAdapter;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.alarm.store.callback.AlarmCallback;

import java.util.ArrayList;

final class DataCallback
    implements AlarmCallback
{

    final UserCenterV4Fragment fragment;

    DataCallback(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj)
    {
        // Any result that is not an ArrayList is ignored, leaving the grid as it was.
        if (obj instanceof ArrayList)
        {
            UserCenterV4Fragment.alarmList.addAll((ArrayList)obj);
            // trailing null entry; a list holding only it counts as empty
            UserCenterV4Fragment.alarmList.add(null);
            // Two alarms make the size 3, so the grid is shown. No alarms leave the size at 1, so
            // the empty-state view is shown and the grid is hidden.
            if (UserCenterV4Fragment.alarmList.size() <= 1)
            {
                AppDialogs.showView(0x7f0d0154);
                fragment.gridView.setVisibility(View.GONE);
            } else
            {
                AppDialogs.hideView(0x7f0d0154);
                fragment.gridView.setVisibility(View.VISIBLE);
            }
            fragment.alarmAdapter = new AlarmSettingAdapter(fragment.getActivity(), UserCenterV4Fragment.alarmList);
            fragment.gridView.setAdapter(fragment.alarmAdapter);
        }
    }
}
