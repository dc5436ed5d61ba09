/*
 * Pairs a time value with its on flag; TimeSlotComparator orders these by time.
 */
package com.zaltano.princessmakeup.alarm;

public final class TimeSlot {
    public boolean enabled;
    public long time;

    public TimeSlot(long time, boolean enabled)
    {
      this.time = time;
      this.enabled = enabled;
    }
}
