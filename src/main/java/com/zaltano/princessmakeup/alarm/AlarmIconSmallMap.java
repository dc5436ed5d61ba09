/*
 * Maps the seven built-in alarm types to integers, shared as AlarmScheduler.smallIconMap; any
 * other type key, the mask timer included, looks up null.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmIconSmallMap extends HashMap{
	{
		this.put("alarm_skincare", 2130837925);
		this.put("alarm_mask", 2130837927);
		this.put("alarm_meds", 2130837928);
		this.put("alarm_exfoliate_desc", 2130837929);
		this.put("alarm_water", 2130837931);
		this.put("alarm_hair_mask", 2130837926);
		this.put("alarm_sleep", 2130837930);
	}
}
