/*
 * Parses a cartoon user's JSON object into the values map plus a list of description strings. That
 * list is stored both in descList and under "desc", so getDesc and getValue("desc") return the
 * same list object.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartoonUser extends BaseModel{
    
    /**
     * Never cleared, so each parse appends: parsing an object with two "desc" entries twice leaves
     * four.
     */
    private List descList = new ArrayList();

    public final List getDesc(){
        return descList;
    }

    public final void parse(Object o){
        if(o == null) return;
        JsonFields _json = new JsonFields((JSONObject)o);
        values.put("cartoon_avatar",_json.get("cartoon_avatar"));
        values.put("cartoon_user_id",_json.get("cartoon_user_id"));
        values.put("user_id",_json.get("user_id"));
        values.put("user_name",_json.get("user_name"));
        values.put("relation",_json.get("relation"));
        values.put("relation_button",_json.get("relation_button"));
        // If reading "desc" fails partway, entries already added stay in descList, but "desc" is
        // not put into values on that call.
        try{
            JSONArray ja_uinfo=_json.getArray("desc");
            for(int index=0;index<ja_uinfo.length();index++){
                descList.add(ja_uinfo.getString(index));
            }
            values.put("desc",descList);
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
}
