/*
 * Holds a post in two layers: the top-level fields read by fill go into values2, while the nested
 * detail object is handed to Post.fill to fill the inherited values. getValue reads values2 first,
 * so for a key present in both it returns the top-level value.
 */
package com.zaltano.princessmakeup.alarm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zaltano.princessmakeup.helpers.JsonFields;

public class PostDetail extends Post implements Serializable{
	public Map values2=new HashMap();
	public static String tidKey2="tid";
	public static String groupIdKey2="group_id";
	public static String groupNameKey="group_name";
	public static String typeKey="type";
	public static String subjectKey="subject";
	public static String postKey="post";
	public static String stickKey="stick";
	public static String digestKey="digest";
	public static String favRelationKey="fav_relation";
	public static String favButtonShowKey="fav_button_show";

	@Override
	public final Object getValue(String key){
		if(this.values2.containsKey(key)){
			return this.values2.get(key);
		}
		return this.values.get(key);
	}

	/**
	 * A null object leaves both maps unchanged.
	 */
	public final void fill(JSONObject jsonobject){
		if(jsonobject!=null){
			JsonFields fields=new JsonFields(jsonobject);
			this.values2.put(tidKey2, fields.get(tidKey2));
			this.values2.put(groupIdKey2, fields.get(groupIdKey2));
			this.values2.put(groupNameKey, fields.get(groupNameKey));
			this.values2.put(typeKey, fields.get(typeKey));
			this.values2.put(subjectKey, fields.get(subjectKey));
			this.values2.put(postKey, fields.get(postKey));
			this.values2.put(stickKey, fields.get(stickKey));
			this.values2.put(digestKey, fields.get(digestKey));
			this.values2.put(favRelationKey, fields.get(favRelationKey));
			this.values2.put(favButtonShowKey, fields.get(favButtonShowKey));
			// If detail is missing or not an object, getJSONObject throws JSONException, which is
			// caught and printed; the top-level fields already stored are kept.
			try {
				super.fill(jsonobject.getJSONObject("detail"));
				return;
			} catch (JSONException exception) {
				exception.printStackTrace();
			}
		}
	}
}
