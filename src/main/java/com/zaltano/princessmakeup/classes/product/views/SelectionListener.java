/*
 * Declares one callback, onSelected, which receives an integer count.
 */
package com.zaltano.princessmakeup.classes.product.views;

public abstract interface SelectionListener
{
  public abstract void onSelected(int count);
}
