/*
 * Groups eight EightWaterItem rows and exchanges their times and notice states as parallel lists.
 * getTimes and getEnabledStates both call sortItems first, which reorders the rows by time while
 * keeping each time paired with its notice state, so the two lists they return line up index by
 * index. setValues fills the rows from two parallel lists. hasDuplicate compares the rows'
 * displayed time text.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zaltano.princessmakeup.alarm.TimeSlot;
import com.zaltano.princessmakeup.alarm.TimeSlotComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EightWaterSetView extends LinearLayout {
    private EightWaterItem[] items;

    /**
     * Inflates nothing and leaves items null, so every method here needs the attribute
     * constructor.
     */
    public EightWaterSetView(Context context) {
        super(context);
    }

    public EightWaterSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(2130903101, this);
        // Fixed at eight slots; getItem's bound of 7 and setValues' limit of 8 both rely on this
        // size.
        this.items = new EightWaterItem[8];
        this.items[0] = (EightWaterItem) findViewById(2131558620);
        this.items[1] = (EightWaterItem) findViewById(2131558621);
        this.items[2] = (EightWaterItem) findViewById(2131558622);
        this.items[3] = (EightWaterItem) findViewById(2131558623);
        this.items[4] = (EightWaterItem) findViewById(2131558624);
        this.items[5] = (EightWaterItem) findViewById(2131558625);
        this.items[6] = (EightWaterItem) findViewById(2131558626);
        this.items[7] = (EightWaterItem) findViewById(2131558627);
    }

    /**
     * Reads every row into a TimeSlot first so that each time stays paired with its own notice
     * state, then sorts with TimeSlotComparator and writes the pairs back in order. For example,
     * rows (B, on) and (A, off) with A sorting first become (A, off) and (B, on). Each row's time
     * is re-set from millis, so its text is rewritten through formatDuration.
     */
    private void sortItems() {
        ArrayList<TimeSlot> slots = new ArrayList<>();
        for (int i = 0; i < this.items.length; i++) {
            slots.add(new TimeSlot(this.items[i].getTimeMillis(), this.items[i].isNoticeOn()));
        }
        Collections.sort(slots, new TimeSlotComparator());
        for (int i = 0; i < slots.size(); i++) {
            long time = slots.get(i).time;
            boolean enabled = slots.get(i).enabled;
            if (enabled) {
                this.items[i].turnNoticeOn();
            } else {
                this.items[i].turnNoticeOff();
            }
            this.items[i].setTimeMillis(time);
        }
    }

    /**
     * Positions above 7 return null instead of throwing; negative positions are not checked.
     */
    public final EightWaterItem getItem(int position) {
        if (position > 7) {
            return null;
        }
        return this.items[position];
    }

    /**
     * Sorts the rows first, so the returned millis follow the comparator order and match the order
     * getEnabledStates returns.
     */
    public final ArrayList getTimes() {
        sortItems();
        ArrayList<Long> times = new ArrayList<>();
        for (int i = 0; i < this.items.length; i++) {
            times.add(Long.valueOf(this.items[i].getTimeMillis()));
        }
        return times;
    }

    /**
     * Only the first eight times are used. A missing or false entry in enabledState turns that row
     * off. The second loop then turns off every row from enabledState.size() to 7. For example,
     * eight times with three states leave rows 3 to 7 off.
     */
    public final void setValues(List times, List enabledState) {
        for (int i = 0; i < times.size() && i < 8; i++) {
            this.items[i].setTimeMillis(((Long) times.get(i)).longValue());
            if (enabledState.size() <= i || !((Boolean) enabledState.get(i)).booleanValue()) {
                this.items[i].turnNoticeOff();
            } else {
                this.items[i].turnNoticeOn();
            }
        }
        for (int i = enabledState.size(); i < 8; i++) {
            this.items[i].turnNoticeOff();
        }
    }

    /**
     * Compares display text, not millis. Skipping index except lets a row be checked against all
     * the others without matching itself.
     */
    public final boolean hasDuplicate(int except, String compareText) {
        for (int i = 0; i < this.items.length; i++) {
            if (i != except && compareText.equals(this.items[i].getTimeText())) {
                return true;
            }
        }
        return false;
    }

    public final ArrayList getEnabledStates() {
        sortItems();
        ArrayList<Boolean> states = new ArrayList<>();
        for (int i = 0; i < this.items.length; i++) {
            states.add(Boolean.valueOf(this.items[i].isNoticeOn()));
        }
        return states;
    }
}
