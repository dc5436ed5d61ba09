/*
 * Holds one group's fields read from a JSON object, keyed by the public static key names so
 * callers can look values up with the same constants. fillFromJson copies each field, and
 * setJoinRelation lets a caller overwrite the join_relation entry afterwards.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 专区model
 *
 */
public final class GroupModel extends BaseModel implements Serializable {

	public static String GROUP_ID = "group_id";
	public static String GROUP_NAME = "group_name";
	public static String GROUP_DESC = "group_desc";
	public static String TODAY_THREAD = "todaythread";
	public static String TODAY_THREAD_ALT = "todaythread";
	public static String ICON = "icon";
	public static String TITLE = "title";
	public static String SUBJECT = "subject";

	@Override
	public final void fillFromJson(Object obj) {
		if(obj != null){
			JsonFields jsonfield = new JsonFields((JSONObject) obj);
			this.values.put(GroupModel.GROUP_ID, jsonfield.get(GROUP_ID));
			this.values.put(GroupModel.GROUP_NAME, jsonfield.get(GROUP_NAME));
			this.values.put(GroupModel.GROUP_DESC, jsonfield.get(GROUP_DESC));
			this.values.put(GroupModel.TODAY_THREAD,
					jsonfield.get(TODAY_THREAD));
			this.values.put(GroupModel.TODAY_THREAD_ALT,
					jsonfield.get(TODAY_THREAD_ALT));
			this.values.put(GroupModel.ICON, jsonfield.get(ICON));
			// membercount and join_relation have no key constants, so callers read them by their
			// literal strings.
			this.values.put("membercount", jsonfield.get("membercount"));
			this.values.put("join_relation", jsonfield.get("join_relation"));
			this.values.put(SUBJECT, jsonfield.get(SUBJECT));
		}
	}

	/**
	 * Replaces the join_relation value that fillFromJson set; a call made before fillFromJson is
	 * overwritten by the later fill.
	 */
	public final void setJoinRelation(String str) {
		this.values.put("join_relation", str);
	}

}
