/*
 * Maps skin type codes 1 to 5 to the integer values that SkinTestPrefs.getSkinIcon returns, built
 * once when that class loads.
 */
package com.zaltano.princessmakeup.storage.prefs;

import java.util.HashMap;

final class SkinIconMap extends HashMap
{
  SkinIconMap()
  {
    put(Integer.valueOf(5), Integer.valueOf(2130837731));
    put(Integer.valueOf(2), Integer.valueOf(2130838024));
    put(Integer.valueOf(1), Integer.valueOf(2130837623));
    put(Integer.valueOf(4), Integer.valueOf(2130837652));
    put(Integer.valueOf(3), Integer.valueOf(2130838029));
  }
}
