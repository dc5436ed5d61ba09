/*
 * Wraps a weekday bit mask with bit 0 for Monday through bit 6 for Sunday, as in calendarDays; (5
 * + DAY_OF_WEEK) % 7 turns a Calendar day into that index, e.g. Sunday 1 gives 6 and Monday 2
 * gives 0.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.Calendar;

public final class RepeatDays {
	private int daysMask;
	public static int[] calendarDays={Calendar.MONDAY,Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY,Calendar.SUNDAY};

	public RepeatDays(int mask)
	{
		this.daysMask = mask;
	}

	private boolean isDayOn(int day)
	{
		return (1 << day & this.daysMask) > 0;
	}

	public final int getDaysMask()
	{
		return this.daysMask;
	}

	/**
	 * Counts days from the given date to the first set day, 0 if that date itself is on; mask 0
	 * returns -1.
	 */
	public final int daysUntilNext(Calendar calendar)
	{
		int j;
		if (this.daysMask == 0)
			j = -1;
		else
			for (int i = 0; ; i++) {
				j = i;
				if (i >= 7)
					break;
				j = (5 + calendar.get(Calendar.DAY_OF_WEEK)) % 7;
				if (isDayOn((i + j) % 7))
					return i;
			}
		return j;
	}

	public final void setDay(int day, boolean on)
	{
		if (on) {
			this.daysMask |= 1 << day;
			return;
		}
		// XOR with all ones inverts the shifted bit, so the AND clears only that day.
		this.daysMask &= (1 << day ^ 0xFFFFFFFF);
	}

	public final boolean[] getDaysArray()
	{
		boolean[] days = new boolean[7];
		for (int i = 0; i < 7; i++)
			days[i] = isDayOn(i);
		return days;
	}

	public final boolean isTodayEnabled() {
		Calendar ca = Calendar.getInstance();
		ca.setTimeInMillis(System.currentTimeMillis());
		int dow = (5 + ca.get(Calendar.DAY_OF_WEEK)) % 7;
		return isDayOn(dow);
	}
}
