/*
 * Copies a category's "cat_id" and "cat_name" from a JSON object into the values map, doing
 * nothing when the argument is null.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

public final class Category extends BaseModel{

    public final void parse(Object o){
        if(o != null) {
            JsonFields json = new JsonFields((JSONObject)o);
            values.put("cat_id",json.get("cat_id"));
            values.put("cat_name",json.get("cat_name"));
        }
    }
}
