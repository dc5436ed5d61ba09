/*
 * Copies seven fields of a brand JSON object into the values map, keyed by their JSON names; a
 * null argument leaves the map unchanged, and a second call overwrites the same keys.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

public final class Brand extends BaseModel{

    public final void parse(Object o){
        if(o == null)return;
        JsonFields json = new JsonFields((JSONObject)o);
        values.put("brand_id",json.get("brand_id"));
        values.put("chname",json.get("chname"));
        values.put("enname",json.get("enname"));
        values.put("letter",json.get("letter"));
        values.put("pname",json.get("pname"));
        values.put("pletter",json.get("pletter"));
        values.put("area",json.get("area"));
    }
}
