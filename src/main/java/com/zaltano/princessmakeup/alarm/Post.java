/*
 * Holds one forum post parsed from JSON: its fields sit in the inherited values map under the
 * public key constants, beside image and product lists and a link to the post it quotes. fill
 * walks the nested "quote" objects in a loop and creates one Post per level, so a reply quoting a
 * reply yields a chain read through hasNextPost and getNextPost. The can* and isVerified checks
 * read flags from values, and setField and markDigged change them afterwards.
 */
package com.zaltano.princessmakeup.alarm;

import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Post extends BaseModel implements Serializable{
    
    /**
     * Each constant is both the JSON field name read in fill and the key in values that callers
     * pass to getValue.
     */
    public static String pidKey ="pid";
    public static String tidKey = "tid";
    public static String groupIdKey="group_id";
    public static String userIdKey="user_id";
    public static String userNameKey="user_name";
    public static String fpidKey="fpid";
    public static String messageKey="message";
    public static String avatarKey="avatar";
    public static String timeKey="time";
    
    
    public static String authDigKey ="auth_dig";
    public static String authEditKey ="auth_edit";
    public static String authReplieKey="auth_replie";
    public static String authLinkKey ="auth_link";
    
    public static String floorStrKey="floor_str";
    public static String digKey="dig";
    public static String digRelationKey="dig_relation";
    
    public static String vKey="v";
    public static String vtKey="vt";

    /**
     * fill appends to both lists and never clears them, so filling the same post twice doubles
     * them.
     */
    private List<ImageInfo> images = new ArrayList<ImageInfo>();
    private List<ReviewModel> products = new ArrayList<ReviewModel>(); 
    
    
    /**
     * Null when the post quotes nothing; otherwise fill sets it to a new Post built from the
     * quoted object.
     */
    private Post nextPost;
    
    // fills this post and, through the "quote" objects, the chain of quoted posts
    public final void fill(Object o){
        // p moves down the chain while o moves into each "quote", so every field below is written
        // to the post for the current nesting level; a null start object leaves the post
        // untouched.
        Post p = this;
        while(o != null){
            JsonFields fields = new JsonFields((JSONObject)o);
            p.values.put(pidKey,fields.get(pidKey));
            p.values.put(groupIdKey,fields.get(groupIdKey));
            
            p.values.put(tidKey,fields.get(tidKey));
            p.values.put(userIdKey,fields.get(userIdKey));
            p.values.put(userNameKey,fields.get(userNameKey));
            p.values.put(fpidKey,fields.get(fpidKey));
            p.values.put(messageKey,fields.get(messageKey));
            
            p.values.put(avatarKey,fields.get(avatarKey));
            p.values.put(timeKey,fields.get(timeKey));
            p.values.put(authDigKey,fields.get(authDigKey));
            p.values.put(authEditKey,fields.get(authEditKey));
            p.values.put(authReplieKey,fields.get(authReplieKey));
            p.values.put(authLinkKey,fields.get(authLinkKey));
            
            p.values.put(floorStrKey,fields.get(floorStrKey));
            p.values.put(digRelationKey,fields.get(digRelationKey));
            p.values.put(digKey,fields.get(digKey));
            
            p.values.put(vKey,fields.get(vKey));
            p.values.put(vtKey,fields.get(vtKey));
            
            JSONArray array = fields.getArray("images");
            for(int i=0;i<array.length();i++){
                ImageInfo imgInfo =new ImageInfo();
                imgInfo.parseImage(JsonFields.getObjectAt(array, i));
                p.images.add(imgInfo);
            }
            
            array = fields.getArray("products");
            for(int i=0;i<array.length();i++){
                ReviewModel product =new ReviewModel();
                product.fillFromJson(JsonFields.getObjectAt(array, i));
                p.products.add(product);
            }
            
            
            
            // A missing quote ends the loop; otherwise a new Post is linked and the next pass
            // fills it from the quoted object.
            o = fields.getObject("quote");
            if(o != null){
                p.nextPost = new Post();
                p = p.nextPost;
            }
            else
                break;
        }
    }
    
    public final void setField(String key,String value){
        values.put(key, value);
    }
    
    /**
     * Each permission is granted only when the value's toString is exactly "1", so the number 1
     * and the text "1" both pass, while a missing key, "0" or "true" deny it.
     */
    public final boolean canEdit(){
        return values.get(authEditKey) != null && values.get(authEditKey).toString().equals("1");
    }
    public final boolean canReply(){
        return values.get(authReplieKey) != null && values.get(authReplieKey).toString().equals("1");
    }

    public final boolean canLink(){
        return values.get(authLinkKey) != null && values.get(authLinkKey).toString().equals("1");
    }
    
    public final boolean canDig(){
        return values.get(authDigKey) != null && values.get(authDigKey).toString().equals("1");
    }
    
    /**
     * Unlike the permission checks, any value other than "0" or the empty string counts, so a "v"
     * of "2" is verified.
     */
    public final boolean isVerified(){
        String v = ValueUtils.toStr(values.get(vKey));
        return !v.equals("0") && !v.equals("");
    }
    
    /**
     * Only the relation flag changes; the "dig" count stays as it was.
     */
    public final void markDigged(){
        values.put(digRelationKey,"1");
    }
    
    public final List<ImageInfo> getImages(){
        return images;
    }
    
    public final List<ReviewModel> getProducts(){
        return products;
    }
    
    public final boolean hasNextPost(){
        return nextPost != null;
    }
    
    public final Post getNextPost(){
        return nextPost;
    }
}
