/*
 * Copies a user profile's fields from a JSON object into the values map, including follower and
 * post counts and the relation value that setRelation later overwrites.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

public final class UserProfile extends BaseModel{

    public final void parse(Object o){
        if(o == null)return;
        JsonFields json = new JsonFields((JSONObject)o);
        values.put("avatar",json.get("avatar"));
        values.put("user_id", json.get("user_id"));
        values.put("user_name",json.get("user_name"));
        values.put("skin_desc",json.get("skin_desc"));
        values.put("age",json.get("age"));
        values.put("v", json.get("v"));
        
        // "vt" is set to the key name "want_count" itself rather than read from the JSON, so
        // getValue("vt") returns that string after a parse.
        values.put("vt", "want_count");
        values.put("want_count", json.get("want_count"));
        values.put("used_count", json.get("used_count"));
        
        values.put("thread_count",json.get("thread_count"));
        values.put("grouppost_count", json.get("grouppost_count"));
        values.put("fans", json.get("fans"));
        values.put("follow",json.get("follow"));
        values.put("lastsubject",json.get("lastsubject"));
        values.put("lasttid",json.get("lasttid"));
        values.put("relation",json.get("relation"));
    }

    public final void setRelation(String value){
        values.put("relation",value);
    }
}
