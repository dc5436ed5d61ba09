/*
 * Parses a user's base profile fields from JSON into the values map, blanks an age of "0", and,
 * for this exact class only, saves the result into UserPrefs. Subclasses reach this method through
 * super and then add their own keys without touching stored preferences.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户基础信息model
 *
 */
public class UserBaseModel extends BaseModel implements Serializable {

	@Override
	public void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonField = new JsonFields((JSONObject) obj);
			this.values.put("status", jsonField.get("status"));
			this.values.put("user_id", jsonField.get("user_id"));
			this.values.put("user_name", jsonField.get("user_name"));
			this.values.put("age", jsonField.get("age"));
			this.values.put("avatar", jsonField.get("avatar"));
			this.values.put("skin", jsonField.get("skin"));
			this.values.put("from", jsonField.get("from"));
			this.values.put("skin_desc", jsonField.get("skin_desc"));
			this.values.put("background", jsonField.get("background"));
			this.values.put("profile", jsonField.get("profile"));
			this.values.put("fans", jsonField.get("fans"));
			this.values.put("follow", jsonField.get("follow"));
			this.values.put("ulog_device", jsonField.get("ulog_device"));
			this.values.put("ulog_version", jsonField.get("ulog_version"));
			this.values.put("ulog_channel", jsonField.get("ulog_channel"));
			// The raw age is read again and compared to "0"; on a match the entry set above is
			// replaced by an empty string before anything is saved.
			if (jsonField.get("age").equals("0")) {
				this.values.put("age", "");
			}

			// 只有基础信息类本身才写入本地用户存储，子类不写入
			if (this.getClass().equals(UserBaseModel.class)) {
				// When the stored session id equals the parsed user_id the whole values map is
				// written over the existing preferences; otherwise logoutAll runs first and putAll
				// follows, so the write comes after whatever reset logoutAll performs.
				if (UserPrefs.getInstance().getSessionId()
						.equals(jsonField.get("user_id"))) {
					UserPrefs.getInstance().putAll(this.values);
				} else {
					UserPrefs.getInstance().logoutAll();
					UserPrefs.getInstance().putAll(this.values);
				}
			}
		}
	}
}
