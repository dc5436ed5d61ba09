/*
 * Copies a user's fields from JSON into the values map under the public key constants, storing an
 * age of "0" as an empty string.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户信息model
 *
 */
public final class UserModel extends BaseModel implements Serializable {

	public static String USER_ID = "user_id";
	public static String USER_NAME = "user_name";
	public static String TIME = "time";
	public static String STAR = "star";
	public static String AVATAR = "avatar";
	public static String MESSAGE = "message";
	public static String AGE = "age";
	public static String SKIN_CODE = "skin_code";
	/**
	 * VERSION maps to the short key "v", so lookups must use this constant or the literal "v".
	 */
	public static String VERSION = "v";

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonField = new JsonFields((JSONObject) obj);
			this.values.put(UserModel.USER_ID, jsonField.get(USER_ID));
			this.values.put(UserModel.USER_NAME, jsonField.get(USER_NAME));
			this.values.put(UserModel.TIME, jsonField.get(TIME));
			this.values.put(UserModel.STAR, jsonField.get(STAR));
			this.values.put(UserModel.AVATAR, jsonField.get(AVATAR));
			this.values.put(UserModel.MESSAGE, jsonField.get(MESSAGE));
			this.values.put(UserModel.SKIN_CODE, jsonField.get(SKIN_CODE));
			this.values.put(UserModel.VERSION, jsonField.get(VERSION));
			// Age is handled last and separately: it is read as text and "0" becomes "", so an age
			// of 0 is stored as "" while "18" stays "18".
			String temp = ValueUtils.toStr(jsonField.get(AGE));
			if (temp.equals("0")) {
				temp = "";
			}
			this.values.put(UserModel.AGE, temp);
		}
	}

}
