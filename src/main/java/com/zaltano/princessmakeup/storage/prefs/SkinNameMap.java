/*
 * Maps skin type codes 1 to 5 to the name strings that SkinTestPrefs.getSkinName returns.
 */
package com.zaltano.princessmakeup.storage.prefs;

import java.util.HashMap;

final class SkinNameMap extends HashMap {
    SkinNameMap() {
        super();
        put(Integer.valueOf(5), "敏感性肤质");
        put(Integer.valueOf(2), "油性肤质");
        put(Integer.valueOf(1), "干性肤质");
        put(Integer.valueOf(4), "混合性肤质");
        put(Integer.valueOf(3), "中性肤质");
    }
}
