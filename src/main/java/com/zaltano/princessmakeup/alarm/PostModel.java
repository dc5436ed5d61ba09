/*
 * Copies one post's ids, title, image, author and post text from a JSON object into the values
 * map, leaving the model unchanged when given null.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

/**
 * 帖子model
 *
 */
public final class PostModel extends BaseModel {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfile = new JsonFields((JSONObject) obj);
			this.values.put("id", jsonfile.get("id"));
			this.values.put("tid", jsonfile.get("tid"));
			this.values.put("title", jsonfile.get("title"));
			this.values.put("image", jsonfile.get("image"));
			this.values.put("user_id", jsonfile.get("user_id"));
			this.values.put("user_name", jsonfile.get("user_name"));
			this.values.put("post", jsonfile.get("post"));
		}
	}
	
}
