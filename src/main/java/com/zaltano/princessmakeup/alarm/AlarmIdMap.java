/*
 * Maps the seven built-in alarm types to integers, shared as AlarmScheduler.idMap; the mask timer
 * and custom types have no entry.
 */
package com.zaltano.princessmakeup.alarm;

import java.util.HashMap;

final class AlarmIdMap extends HashMap{
	{
		this.put("alarm_skincare", 2131099681);
		this.put("alarm_mask", 2131099682);
		this.put("alarm_meds", 2131099686);
		this.put("alarm_exfoliate_desc", 2131099684);
		this.put("alarm_water", 2131099685);
		this.put("alarm_hair_mask", 2131099683);
		this.put("alarm_sleep", 2131099687);
	}
}
