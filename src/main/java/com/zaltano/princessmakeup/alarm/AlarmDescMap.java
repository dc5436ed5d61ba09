/*
 * Maps each alarm type key, including the mask timer, to its Chinese description;
 * AlarmScheduler.loadDefaults copies the entry into an alarm's desc.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmDescMap extends HashMap{
	{
		this.put("alarm_skincare", "每日黄金护肤时间提醒");
		this.put("alarm_mask", "周期面膜护理提醒");
		this.put("alarm_meds", "每日吃维生素提醒");
		this.put("alarm_exfoliate_desc", "周期去角质提醒");
		this.put("alarm_water", "每日科学喝水提醒");
		this.put("alarm_hair_mask", "周期头发护理提醒");
		this.put("alarm_sleep", "每日睡美容觉提醒");
		this.put("alarm_mask_calculator", "面膜计时器");
	}
}
