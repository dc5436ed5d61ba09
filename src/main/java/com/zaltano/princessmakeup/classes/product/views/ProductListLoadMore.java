/*
 * Load-more listener for the product list view. It asks the footer list for the next page number
 * from the shared page size and starts a ProductListLoadTask for that page, but only when the
 * number is above 1.
 */
package com.zaltano.princessmakeup.classes.product.views;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

// 在列表滚动到底部时加载更多数据。
final class ProductListLoadMore implements FooterLoadListener {
  final UProductListView listView;

  ProductListLoadMore(UProductListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onLoadMore() {
    int page = this.listView.footerListView.computePageCount(UProductListView.pageSize);
    if (page > 1) {
      new ProductListLoadTask(this.listView, page).execute(100);
    }
  }
}
