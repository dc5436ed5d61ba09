/*
 * Copies seven login response fields from a JSON object into the inherited values map, blanks an
 * age of "0", then writes the whole map into UserPrefs; a null source does nothing.
 */
package com.zaltano.princessmakeup.alarm;

import java.io.Serializable;

import org.json.JSONObject;

import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

public final class LoginResult extends BaseModel implements Serializable{
	public final void parseResponse(Object source){
		if(source!=null){
			JsonFields fields=new JsonFields((JSONObject)source);
			this.values.put("status",fields.get("status"));
			this.values.put("session_id",fields.get("session_id"));
			this.values.put("avatar",fields.get("avatar"));
			this.values.put("user_name",fields.get("user_name"));
			this.values.put("age",fields.get("age"));
			this.values.put("skin",fields.get("skin"));
			this.values.put("skin_desc",fields.get("skin_desc"));
			// Runs before putAll, so the stored preferences get the empty age rather than "0".
			if(fields.get("age").equals("0")){
				this.values.put("age","");
			}
			UserPrefs.getInstance().putAll(this.values);
		}
	}
}
