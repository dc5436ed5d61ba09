/*
 * Told by UPubTopicProductEditView after the remove button has cleared its products.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

public abstract interface ProductEditCallback
{
  public abstract void onCleared();
}
