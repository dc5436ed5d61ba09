/*
 * Maps each alarm type key to an integer, shared as AlarmScheduler.notifIconMap; the mask timer
 * reuses the same value as alarm_mask.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmNotifIconMap extends HashMap{
	{
		this.put("alarm_skincare", 2130837745);
		this.put("alarm_mask", 2130837743);
		this.put("alarm_meds", 2130837744);
		this.put("alarm_exfoliate_desc", 2130837748);
		this.put("alarm_water", 2130837749);
		this.put("alarm_hair_mask", 2130837742);
		this.put("alarm_sleep", 2130837746);
		this.put("alarm_mask_calculator", 2130837743);
	}
}
