/*
 * Copies a tag's id, name and count from a JSON object into the values map; a null argument leaves
 * the model unchanged.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

/**
 * 产品标签model
 *
 */
public final class TagModel extends BaseModel {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfield = new JsonFields((JSONObject) obj);
			this.values.put("tag_id", jsonfield.get("tag_id"));
			this.values.put("tag_name", jsonfield.get("tag_name"));
			this.values.put("count", jsonfield.get("count"));
		}
	}

}
