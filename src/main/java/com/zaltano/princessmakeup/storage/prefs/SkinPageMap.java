/*
 * Maps skin type codes 1 to 5 to the page file names that SkinTestPrefs.getSkinPage returns.
 */
package com.zaltano.princessmakeup.storage.prefs;

import java.util.HashMap;

final class SkinPageMap extends HashMap
{
  SkinPageMap()
  {
    put(Integer.valueOf(5), "sensitive.html");
    put(Integer.valueOf(2), "oiliness.html");
    put(Integer.valueOf(1), "dry.html");
    put(Integer.valueOf(4), "mix.html");
    put(Integer.valueOf(3), "neutral.html");
  }
}
