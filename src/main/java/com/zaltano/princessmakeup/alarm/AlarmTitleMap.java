/*
 * Maps each alarm type key, including the mask timer, to its Chinese title; loadDefaults copies
 * the entry into an alarm's title.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmTitleMap extends HashMap{
	{
		this.put("alarm_skincare", "护肤提醒");
		this.put("alarm_mask", "面膜提醒");
		this.put("alarm_meds", "维生素提醒");
		this.put("alarm_exfoliate_desc", "去角质提醒");
		this.put("alarm_water", "喝水提醒");
		this.put("alarm_hair_mask", "发膜提醒");
		this.put("alarm_sleep", "美容觉提醒");
		this.put("alarm_mask_calculator", "面膜计时器");
	}
}
