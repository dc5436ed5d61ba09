/*
 * Shows the seven weekdays as WeekSetItem toggles and lights them from a repeat-day bitmask.
 * setDaysMask decodes the mask with RepeatDays into a boolean array. Each index goes through
 * dayOrder to a day number, and getItemForDay turns that number into a row. Day numbers run from 1
 * for the Sunday row to 7 for the Saturday row.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zaltano.princessmakeup.alarm.RepeatDays;

public class WeekSetView extends LinearLayout {
    /**
     * Maps array index to day number, so index 0 drives the Monday row (2) and index 6 drives the
     * Sunday row (1).
     */
    public static int[] dayOrder = {2, 3, 4, 5, 6, 7, 1};
    private WeekSetItem mondayItem;
    private WeekSetItem tuesdayItem;
    private WeekSetItem wednesdayItem;
    private WeekSetItem thursdayItem;
    private WeekSetItem fridayItem;
    private WeekSetItem saturdayItem;
    private WeekSetItem sundayItem;

    /**
     * Inflates nothing, so the day fields stay null and setDaysMask would fail on this instance.
     */
    public WeekSetView(Context context) {
        super(context);
    }

    public WeekSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(2130903103, this);
        this.mondayItem = (WeekSetItem) findViewById(2131558630);
        this.tuesdayItem = (WeekSetItem) findViewById(2131558631);
        this.wednesdayItem = (WeekSetItem) findViewById(2131558632);
        this.thursdayItem = (WeekSetItem) findViewById(2131558633);
        this.fridayItem = (WeekSetItem) findViewById(2131558634);
        this.saturdayItem = (WeekSetItem) findViewById(2131558635);
        this.sundayItem = (WeekSetItem) findViewById(2131558636);
    }

    public final void setDaysMask(int daysMask) {
        RepeatDays days = new RepeatDays(daysMask);
        boolean[] daysArray = days.getDaysArray();
        // The array from RepeatDays must have at most seven entries, or dayOrder[i] goes out of
        // bounds. Every day the array covers is set explicitly, so rows switched on earlier are
        // turned off again.
        for (int i = 0; i < daysArray.length; i++) {
            if (daysArray[i]) {
                getItemForDay(dayOrder[i]).turnNoticeOn();
            } else {
                getItemForDay(dayOrder[i]).turnNoticeOff();
            }
        }
    }

    /**
     * Day numbers outside 1 to 7 fall through the switch and return null.
     */
    public final WeekSetItem getItemForDay(int day) {
        WeekSetItem item = null;
        switch (day) {
            case 1:
                item = this.sundayItem;
                break;
            case 2:
                item = this.mondayItem;
                break;
            case 3:
                item = this.tuesdayItem;
                break;
            case 4:
                item = this.wednesdayItem;
                break;
            case 5:
                item = this.thursdayItem;
                break;
            case 6:
                item = this.fridayItem;
                break;
            case 7:
                item = this.saturdayItem;
                break;
        }
        return item;
    }
}
