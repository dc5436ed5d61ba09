/*
 * Keeps one process-wide list of AvatarInfo banners. loadBanners fills it through a BannerLoadTask
 * only while the list is empty, and otherwise reports finish at once. getCount reports the real
 * number of banners by leaving out the two wrap-around copies that saveBanners adds.
 */
package com.zaltano.princessmakeup.data.cartoon;

import com.zaltano.princessmakeup.alarm.AvatarInfo;
import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerCache {
    
    static List banners = new ArrayList();
    
    public static List getBanners(){
        return banners;
    }
    
    /**
     * A null listener makes this a no-op, so no load starts at all.
     */
    public static void loadBanners(LoadCallback listener){
        if(listener != null) {
            if(banners.size() <= 0) {
                BannerLoadTask task = new BannerLoadTask(listener);
                task.execute(new Integer[]{100});
            }else
                listener.onFinish();
        }
    }
    
    // stores the banners with the last one copied in front and the first one copied at the end
    public static void saveBanners(JSONArray bannerArray){
       
        // A null array leaves the current list untouched; a non-null one, even an empty one,
        // clears the list first, so an empty array empties the cache.
        if(bannerArray != null){
            banners.clear();
            
            if(bannerArray.length() > 0){
                try{
                    JSONObject o = bannerArray.getJSONObject(bannerArray.length() - 1);
                    AvatarInfo a=new AvatarInfo();
                    a.parse(o); 
                    banners.add(a);
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
            
            // An element that is not a JSON object is skipped after its stack trace is printed.
            for(int i=0;i<bannerArray.length();i++){
                try{
                    JSONObject o = bannerArray.getJSONObject(i);
                    AvatarInfo a=new AvatarInfo();
                    a.parse(o); 
                    banners.add(a);
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
            
            if(bannerArray.length() > 0){
                try{
                    JSONObject o = bannerArray.getJSONObject(0);
                    AvatarInfo a=new AvatarInfo();
                    a.parse(o);
                    banners.add(a);
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
            
        }
    }
    
    /**
     * For banners A, B, C the list is C, A, B, C, A (size five), so the count is three; a single
     * banner gives three entries and a count of one.
     */
    public static int getCount(){
        return banners.size()>2?banners.size()-2:0;
    }
}
