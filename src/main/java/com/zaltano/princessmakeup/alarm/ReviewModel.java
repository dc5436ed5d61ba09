/*
 * Copies one review's author, rating, product summary and message from a JSON object into the
 * values map, normalising the age field on the way.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 批复信息model
 *
 */
public final class ReviewModel extends BaseModel implements Serializable {

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonField = new JsonFields((JSONObject) obj);
			this.values.put("user_name", jsonField.get("user_name"));
			this.values.put("star", jsonField.get("star"));
			this.values.put("product_id", jsonField.get("product_id"));
			this.values.put("time", jsonField.get("time"));
			this.values.put("message", jsonField.get("message"));
			this.values.put("image_url", jsonField.get("image_url"));
			this.values.put("product_name", jsonField.get("product_name"));
			this.values.put("price", jsonField.get("price"));
			this.values.put("threads", jsonField.get("threads"));
			this.values.put("stars", jsonField.get("stars"));
			this.values.put("skin_code", jsonField.get("skin_code"));
			// Age is converted to text and a value of "0" is stored as an empty string, so a zero
			// age reads as blank; any other value, such as "25", is kept as is.
			String age = ValueUtils.toStr(jsonField.get("age"));
			if(age.equals("0")){
				age = "";
			}
			this.values.put("age", age);		
		}
	}

}
