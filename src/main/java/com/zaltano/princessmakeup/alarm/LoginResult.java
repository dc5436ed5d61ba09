package com.zaltano.princessmakeup.alarm;

import java.io.Serializable;

import org.json.JSONObject;

import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

/**
 * Parses a login response into the model's values and copies them all into the user preferences. A
 * null source leaves both the values and the preferences unchanged.
 */
public final class LoginResult extends BaseModel implements Serializable{
	public final void parseResponse(Object source){
		if(source!=null){
			JsonFields fields=new JsonFields((JSONObject)source);
			this.values.put("status",fields.getValue("status"));
			this.values.put("session_id",fields.getValue("session_id"));
			this.values.put("avatar",fields.getValue("avatar"));
			this.values.put("user_name",fields.getValue("user_name"));
			this.values.put("age",fields.getValue("age"));
			this.values.put("skin",fields.getValue("skin"));
			this.values.put("skin_desc",fields.getValue("skin_desc"));
			// An age of "0" is stored as an empty string, so it reaches the preferences as blank
			// rather than as zero.
			if(fields.getValue("age").equals("0")){
				this.values.put("age","");
			}
			UserPrefs.getInstance().putAll(this.values);
		}
	}
}
