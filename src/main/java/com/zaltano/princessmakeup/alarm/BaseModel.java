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
    
}
