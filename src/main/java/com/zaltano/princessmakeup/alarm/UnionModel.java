/*
 * Copies the union_id and union_name fields from a JSON object into the values map, doing nothing
 * when given null.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

public final class UnionModel extends BaseModel {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfile = new JsonFields((JSONObject)obj);
			this.values.put("union_id",jsonfile.get("union_id"));
			this.values.put("union_name",jsonfile.get("union_name"));	
		}
	}

}
