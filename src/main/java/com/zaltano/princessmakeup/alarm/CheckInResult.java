package com.zaltano.princessmakeup.alarm;

import org.json.JSONObject;

import com.zaltano.princessmakeup.helpers.JsonFields;

public final class CheckInResult extends BaseModel
{
	/**
	 * Copies the check-in counters and credit from the response into the values. A null source
	 * leaves the values unchanged.
	 */
	public final void parseCheckIn(Object source){
		if(source!=null){
			JsonFields fields=new JsonFields((JSONObject)source);
			this.values.put("attenstatus", fields.getValue("attenstatus"));
			this.values.put("todaycount", fields.getValue("todaycount"));
			this.values.put("yesterdaycount", fields.getValue("yesterdaycount"));
			this.values.put("concatcount", fields.getValue("concatcount"));
			this.values.put("totalcount", fields.getValue("totalcount"));
			this.values.put("pretoday", fields.getValue("pretoday"));
			this.values.put("pretomorrow", fields.getValue("pretomorrow"));
			this.values.put("credit", fields.getValue("credit"));
		}
	}
}
