/*
 * Posted by UPubTopicProductEditView.show with a 220 ms delay. It shows the first product when any
 * exist, or resets the controls when there are none, then makes the view visible and slides the
 * panel up.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ProductEditShowRunnable
  implements Runnable
{
  final UPubTopicProductEditView productEditView;

  ProductEditShowRunnable(UPubTopicProductEditView productEditView)
  {
    this.productEditView = productEditView;
  }

  @Override
  public final void run()
  {
    if ((this.productEditView.products != null) && (this.productEditView.products.size() > 0))
      this.productEditView.showProduct();
    else
      this.productEditView.reset();
    this.productEditView.setVisibility(View.VISIBLE);
    this.productEditView.panelView.startAnimation(this.productEditView.showAnimation);
  }
}
