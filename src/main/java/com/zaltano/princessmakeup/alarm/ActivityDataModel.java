/*
 * Copies the name and detail fields of an activity's nested data object into this model's values
 * map; a null argument leaves the values untouched.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活动data信息model
 *
 */
public final class ActivityDataModel extends BaseModel implements Serializable {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfield = new JsonFields((JSONObject) obj);
			this.values.put("name", jsonfield.get("name"));
			this.values.put("detail", jsonfield.get("detail"));		
		}
	}

}
