/*
 * Orders TimeSlot objects by ascending time, returning 0 for equal times; comparing rather than
 * subtracting avoids overflow on long values.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.Comparator;

public final class TimeSlotComparator implements Comparator{
	@Override
	public final int compare(Object first, Object second)
	{
		TimeSlot firstSlot = (TimeSlot)first;
		TimeSlot secondSlot = (TimeSlot)second;
		if (firstSlot.time < secondSlot.time)
			return -1;
		return firstSlot.time > secondSlot.time ? 1 : 0;
	}
}
