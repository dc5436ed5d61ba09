/*
 * Reads a banner-style JSON object into the shared values map. It first copies seven keys as
 * given. It then replaces "word_data" and "avatar_data" with TitleData pairs when those fields are
 * nested objects holding both "title" and "data".
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

public final class AvatarInfo extends BaseModel{

    public final void parse(Object o){
        if(o == null) return;
        JsonFields fields = new JsonFields((JSONObject)o);
        values.put("avatar_icon",fields.get("avatar_icon"));
        values.put("avatar_type",fields.get("avatar_type"));
        values.put("avatar_data",fields.get("avatar_data"));
        values.put("word_text",fields.get("word_text"));
        values.put("word_type",fields.get("word_type"));
        values.put("word_data",fields.get("word_data"));
        values.put("link_title", fields.get("link_title"));
        // If "word_data" is absent or lacks "title" or "data", the exception is caught before the
        // put, so the raw value stored above stays in place.
        try{
            JSONObject jo_data=fields.getObject("word_data");
            TitleData titledata=new TitleData(jo_data.getString("title"), jo_data.getString("data"));
            values.put("word_data",titledata);
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            JSONObject jo_data=fields.getObject("avatar_data");
            TitleData titledata=new TitleData(jo_data.getString("title"), jo_data.getString("data"));
            values.put("avatar_data",titledata);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
}
