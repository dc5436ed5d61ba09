/*
 * Copies the five entries keyed "1" through "5" from a rating breakdown JSON object; other keys in
 * the object are ignored, and null input leaves values empty.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

/**
 * 星级model
 *
 */
public final class StarLevelModel extends BaseModel {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonField = new JsonFields((JSONObject) obj);
			this.values.put("1", jsonField.get("1"));
			this.values.put("2", jsonField.get("2"));
			this.values.put("3", jsonField.get("3"));
			this.values.put("4", jsonField.get("4"));
			this.values.put("5", jsonField.get("5"));
		}
	}

}
