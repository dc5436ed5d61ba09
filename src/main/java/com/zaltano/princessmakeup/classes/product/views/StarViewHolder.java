package com.zaltano.princessmakeup.classes.product.views;

/**
 * Holds five UStarView slots for the given UProductInfoView.
 */
public final class StarViewHolder {
  UStarView[] starViews;
  final UProductInfoView productInfoView;

  public StarViewHolder(UProductInfoView paramUProductInfoView) {
    this.productInfoView = paramUProductInfoView;
    this.starViews = new UStarView[5];
  }
}
