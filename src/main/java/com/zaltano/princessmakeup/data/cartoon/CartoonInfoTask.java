/*
 * Requests one cartoon's info by id and parses the reply in the background, straight into the
 * loader's shared CartoonUser. It then calls onFinish unless the reply equals the fixed text
 * checked in handleResult.
 */
package com.zaltano.princessmakeup.data.cartoon;

import com.zaltano.princessmakeup.api.CartoonApi;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.HashMap;

import org.json.JSONObject;

final class CartoonInfoTask extends RequestTask{

    private int cartoonId;
    private LoadCallback listener;
    final CartoonLoader loader;

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    public CartoonInfoTask(CartoonLoader cartoonLoader, int cartoonId2, LoadCallback l) {
        loader = cartoonLoader;
        cartoonId=cartoonId2;
        listener=l;
    }

    @Override
    protected final String requestInBackground() {
        HashMap params = new HashMap();
        params.put("cartoon_id", String.valueOf(cartoonId));
        String r=CartoonApi.requestCartoon("cartoonInfo",params);
        try {
            JSONObject cartoonInfo=new JSONObject(r);
            // A parse failure is only printed, so onFinish can still run on the previous or partly
            // filled data; each successful parse also appends to the user's desc list again.
            loader.cartoon.parse(cartoonInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    @Override
    protected final void handleResult(String result) {
        if(!result.equals("网速不给力!")){
            listener.onFinish();
        }
    }

}
