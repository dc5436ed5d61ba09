/*
 * Owns one CartoonUser that every load call fills in place through a new CartoonInfoTask, so
 * getCartoon and getField show the latest result once the callback reports finish.
 */
package com.zaltano.princessmakeup.data.cartoon;

import com.zaltano.princessmakeup.alarm.CartoonUser;
import com.zaltano.princessmakeup.callback.LoadCallback;

public final class CartoonLoader {
    
    CartoonUser cartoon =new CartoonUser();
    
    public final CartoonUser getCartoon(){
        return cartoon;
    }
    
    public final Object getField(String key){
        if(cartoon == null)
            return null;
        return cartoon.getValue(key);
    }
    
    public final void load(int id,LoadCallback listener){
        CartoonInfoTask task = new CartoonInfoTask(this,id,listener);
        task.execute(new Integer[]{100});
    }
    

}
