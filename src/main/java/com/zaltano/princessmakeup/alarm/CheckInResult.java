/*
 * Copies eight check-in fields from a JSON object through JsonFields into the values map inherited
 * from BaseModel. A null source changes nothing, and a source that is not a JSONObject fails the
 * cast with a ClassCastException.
 */
package com.zaltano.princessmakeup.alarm;

import org.json.JSONObject;

import com.zaltano.princessmakeup.helpers.JsonFields;

public final class CheckInResult extends BaseModel
{
	public final void parseCheckIn(Object source){
		if(source!=null){
			JsonFields fields=new JsonFields((JSONObject)source);
			this.values.put("attenstatus", fields.get("attenstatus"));
			this.values.put("todaycount", fields.get("todaycount"));
			this.values.put("yesterdaycount", fields.get("yesterdaycount"));
			this.values.put("concatcount", fields.get("concatcount"));
			this.values.put("totalcount", fields.get("totalcount"));
			this.values.put("pretoday", fields.get("pretoday"));
			this.values.put("pretomorrow", fields.get("pretomorrow"));
			this.values.put("credit", fields.get("credit"));
		}
	}
}
