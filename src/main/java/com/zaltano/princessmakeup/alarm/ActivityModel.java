/*
 * Turns one activity JSON object into a values map holding its flat fields plus a nested
 * ActivityDataModel built from its data member.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 活动信息model
 *
 */
public final class ActivityModel extends BaseModel implements Serializable {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfield = new JsonFields((JSONObject) obj);
			this.values.put("icon", jsonfield.get("icon"));
			this.values.put("title", jsonfield.get("title"));
			this.values.put("desc", jsonfield.get("desc"));
			this.values.put("time", jsonfield.get("time"));
			this.values.put("count", jsonfield.get("count"));
			this.values.put("type", jsonfield.get("type"));
			this.values.put("act_id", jsonfield.get("act_id"));			
			
			// The data entry holds a nested model rather than raw JSON, so readers cast it to
			// ActivityDataModel; it is stored even when the nested fill copied nothing.
			ActivityDataModel dataModel = new ActivityDataModel();
			dataModel.fillFromJson(jsonfield.getObject("data"));
			this.values.put("data", dataModel);
		}
	}

}
