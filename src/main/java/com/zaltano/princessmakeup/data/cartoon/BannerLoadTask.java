/*
 * Loads the banner list for BannerCache. Before it runs, it seeds an empty cache from the copy
 * stored under "CARTOON_BANNER" and calls onStart. In the background it fetches banners and stores
 * any non-empty array, and afterwards it saves the fetched array into the cache and calls
 * onFinish.
 */
package com.zaltano.princessmakeup.data.cartoon;

import com.zaltano.princessmakeup.api.CartoonApi;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;

final class BannerLoadTask extends RequestTask{

    private LoadCallback listener;

    /** Banners fetched in the background, applied to the cache on the UI thread */
    private JSONArray fetchedBanners;
    
    public BannerLoadTask(LoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected final String requestInBackground() {
        String r=CartoonApi.requestCartoon("banner",null);
        JSONArray jsonArray;
        try {
            // A response that is not a JSON array, or an empty array, leaves fetchedBanners null
            // and the stored copy unchanged, so the cache keeps the seeded banners.
            jsonArray = new JSONArray(r);
            if(jsonArray.length()>0){
                fetchedBanners = jsonArray;
                IndexPrefs.getInstance().putObject("CARTOON_BANNER", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return r;
    }

    @Override
    protected final void handleResult(String result) {
        // the check has no effect: the listener is notified in every case
        if(result.equals("网速不给力!")){
            
        }
        // Saving before onFinish lets the listener read the new banners.
        if(fetchedBanners != null){
            BannerCache.saveBanners(fetchedBanners);
        }
        listener.onFinish();
    }

    @Override
    protected final void onPreExecute() {
        if(BannerCache.banners.size() <= 0){
            BannerCache.saveBanners(IndexPrefs.getInstance().getJsonArray("CARTOON_BANNER"));
            listener.onStart();
        }
        super.onPreExecute();
    }
    

}
