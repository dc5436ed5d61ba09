/*
 * Declares one callback method, onDone, which takes no arguments and returns nothing.
 */
package com.zaltano.princessmakeup.classes.product.views;

public interface LoadCallback {
  public abstract void onDone();
}
