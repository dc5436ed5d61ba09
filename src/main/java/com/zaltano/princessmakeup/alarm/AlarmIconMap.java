/*
 * Maps the seven built-in alarm types to integers, shared as AlarmScheduler.iconMap; the mask
 * timer and custom types look up null.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmIconMap extends HashMap{
	{
		this.put("alarm_skincare", 2130837942);
		this.put("alarm_mask", 2130837940);
		this.put("alarm_meds", 2130837941);
		this.put("alarm_exfoliate_desc", 2130837943);
		this.put("alarm_water", 2130837944);
		this.put("alarm_hair_mask", 2130837939);
		this.put("alarm_sleep", 2130837938);
	}
}
