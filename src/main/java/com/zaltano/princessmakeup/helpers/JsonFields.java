package com.zaltano.princessmakeup.helpers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads fields of a JSONObject without checked exceptions: a missing or null value reads as "",
 * a missing array as an empty array and a missing object as null.
 */
public final class JsonFields {
	
	private JSONObject json;
	
	public JsonFields(JSONObject json){
		this.json = json;
	}
	
	public Object get(String key){
		return get(json, key);
	}
	
	public static Object get(JSONObject json, String key){
		// isNull is true both for a missing key and for JSON null, so both read as "".
		if (json.isNull(key)){
			return "";
		}
		// Otherwise the stored value as it is: String, Number, Boolean, JSONArray or JSONObject.
		return json.opt(key);
	}
	
	public String getString(String key){
		return ValueUtils.toStr(get(key));
	}
	
	/**
	 * A value that is not an integer reads as 0.
	 */
	public int getInt(String key){
		return ValueUtils.toInt(get(key));
	}
	
	public JSONArray getArray(String key){
		// null both when the key is missing and when its value is not an array.
		JSONArray array = json.optJSONArray(key);
		if (array == null){
			// A fresh array not attached to json, so adding to it does not change json.
			return new JSONArray();
		}
		return array;
	}
	
	public JSONObject getObject(String key){
		// null when missing or when the value is not an object.
		return json.optJSONObject(key);
	}
	
	/**
	 * null when the entry is missing or not an object.
	 */
	public static JSONObject getObjectAt(JSONArray array, int index){
		return array.optJSONObject(index);
	}
}
