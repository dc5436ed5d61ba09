/*
 * Sets the product edit view to GONE when the hide animation ends, so isShowing stays true until
 * the slide out is over.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;

final class ProductEditHideAnimationListener extends AnimationEndAdapter
{
  final UPubTopicProductEditView productEditView;

  ProductEditHideAnimationListener(UPubTopicProductEditView productEditView)
  {
    this.productEditView = productEditView;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.productEditView.setVisibility(View.GONE);
  }
}
