/*
 * Holds a reference to its product info view and a five-slot array of star views; every slot
 * starts null.
 */
package com.zaltano.princessmakeup.classes.product.views;

public final class StarViewHolder {
  UStarView[] starViews;
  final UProductInfoView productInfoView;

  public StarViewHolder(UProductInfoView productInfoView) {
    this.productInfoView = productInfoView;
    this.starViews = new UStarView[5];
  }
}
