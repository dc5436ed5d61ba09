/*
 * Extends the base user parse with relation, relation_button, v and vt entries. Because getClass
 * is not UserBaseModel here, the super call fills the shared fields without writing to UserPrefs.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

/**
 * 用户属性model
 *
 */
public final class UserProfileModel extends UserBaseModel{

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			super.fillFromJson(obj);
			JsonFields jsonField = new JsonFields((JSONObject) obj);
			// skin_desc, background, follow and fans were already set by the super call; these
			// puts write the same values again.
			this.values.put("skin_desc", jsonField.get("skin_desc"));
			this.values.put("background", jsonField.get("background"));
			this.values.put("follow", jsonField.get("follow"));
			this.values.put("fans", jsonField.get("fans"));
			this.values.put("relation", jsonField.get("relation"));
			this.values.put("relation_button", jsonField.get("relation_button"));
			this.values.put("v", jsonField.get("v"));
			this.values.put("vt", jsonField.get("vt"));
		}
	}
}
