/*
 * Maps each alarm type key to an integer, shared as AlarmScheduler.tickerIconMap; the mask timer
 * reuses alarm_mask's value.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmTickerIconMap extends HashMap{
	{
		this.put("alarm_skincare", 2130837759);
		this.put("alarm_mask", 2130837756);
		this.put("alarm_meds", 2130837757);
		this.put("alarm_exfoliate_desc", 2130837763);
		this.put("alarm_water", 2130837764);
		this.put("alarm_hair_mask", 2130837752);
		this.put("alarm_sleep", 2130837760);
		this.put("alarm_mask_calculator", 2130837756);
	}
}
