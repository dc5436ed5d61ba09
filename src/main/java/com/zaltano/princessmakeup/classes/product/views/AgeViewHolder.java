/*
 * Holds a reference to its product info view and a five-slot array of age views; every slot starts
 * null.
 */
package com.zaltano.princessmakeup.classes.product.views;

public final class AgeViewHolder {
  UAgeView[] ageViews;
  final UProductInfoView productInfoView;

  public AgeViewHolder(UProductInfoView productInfoView) {
    this.productInfoView = productInfoView;
    this.ageViews = new UAgeView[5];
  }
}
