/*
 * Copies a banner's title, desc, icon and data fields from a JSON object into the values map; data
 * is stored as JsonFields.get returns it, not parsed into a model.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

/**
 * banner数据模型
 *
 */
public final class BannerModel extends BaseModel {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfiles = new JsonFields((JSONObject) obj);
			this.values.put("title", jsonfiles.get("title"));
			this.values.put("desc", jsonfiles.get("desc"));
			this.values.put("icon", jsonfiles.get("icon"));
			this.values.put("data", jsonfiles.get("data"));
		}
	}
}
