package com.zaltano.princessmakeup.alarm;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Common store for parsed fields; getValue returns null for keys never put.
 */
public abstract class BaseModel implements Serializable{
    /**
     * Raw map so subclasses can store strings, lists or TitleData under the same keys.
     */
    protected HashMap values = new HashMap();
    
    public Object getValue(String name){
        return values.get(name);
    }

    /**
     * Models read from one JSON object override this and copy their keys into values; every
     * caller holds such a model. The others are filled by their own parse methods, so here the
     * values stay as they are.
     */
    public void fillFromJson(Object obj){
    }
    
}
