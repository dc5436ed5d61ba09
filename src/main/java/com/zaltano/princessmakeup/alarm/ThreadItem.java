/*
 * Holds one thread list entry read from JSON: parse copies every field named by the fourteen key
 * constants into the values map under that same name, and does nothing on a null argument.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import java.io.Serializable;

import org.json.JSONObject;

public final class ThreadItem extends BaseModel implements Serializable{
    public static String tidKey="tid";
    public static String userIdKey = "user_id";
    public static String userNameKey = "user_name";
    public static String subjectKey = "subject";
    public static String messageKey = "message";
    public static String postKey = "post";
    public static String stickKey = "stick";
    public static String digestKey = "digest";
    public static String isPicKey = "is_pic";
    public static String avatarKey = "avatar";
    public static String timeKey = "time";
    
    public static String topageKey="topage";
    public static String pidKey="pid";
    
    public static String vKey="v";
    
    /**
     * Calling parse again overwrites the same fourteen keys, and a field missing from the JSON is
     * stored as whatever JsonFields.get returns for it.
     */
    public final void parse(Object o) {
        if(o != null) {
            JsonFields json = new JsonFields((JSONObject)o);
            values.put(tidKey,json.get(tidKey));
            values.put(userIdKey,json.get(userIdKey));
            values.put(postKey,json.get(postKey));
            values.put(userNameKey,json.get(userNameKey));
            values.put(subjectKey,json.get(subjectKey));
            values.put(messageKey,json.get(messageKey));
            values.put(timeKey,json.get(timeKey));
            values.put(stickKey,json.get(stickKey));
            values.put(digestKey,json.get(digestKey));
            values.put(isPicKey,json.get(isPicKey));
            values.put(avatarKey,json.get(avatarKey));
            values.put(pidKey,json.get(pidKey));
            values.put(topageKey,json.get(topageKey));
            values.put(vKey,json.get(vKey));
        }
    }
    
}
