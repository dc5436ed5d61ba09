/*
 * Fetches one page of products for a UProductListView and merges it into the list. onPreExecute
 * builds requestUrl and, on the first page, hides and resets the footer. requestInBackground then
 * posts the keyword for search lists (listType 1) or does a GET otherwise, and parses the reply
 * into pageItems. handleResult appends those rows, reads the page and result counts from the JSON,
 * and decides when the footer shows no more. The task reads and writes the list view's fields and
 * the static pageCount and currentPage directly.
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.view.View;

import com.zaltano.princessmakeup.api.ProductApi;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductListLoadTask extends RequestTask {
  /**
   * Page to fetch, counted from 1; the one-argument constructor keeps it at 1.
   */
  private int page;
  /**
   * Set only in onPreExecute; while it is null, requestInBackground skips the request and returns
   * null.
   */
  private String requestUrl;
  final UProductListView listView;

  public ProductListLoadTask(UProductListView listView) {
    this.page = 1;
    this.listView = listView;
    this.page = 1;
  }

  public ProductListLoadTask(UProductListView listView, int page) {
    this.page = 1;
    this.listView = listView;
    this.page = page;
  }

  @Override
  protected final String requestInBackground() {
    String result = null;
    if (this.requestUrl != null) {
      try {
        // listType 1 sends the keyword as form field "q" by POST; every other type uses a plain
        // GET of the URL.
        if (this.listView.listType == 1) {
          Map map = new HashMap();
          map.put("q", this.listView.keyword);
          result = HttpUtil.httpPostForm(this.requestUrl, map);
        } else {
          result = HttpUtil.httpGet(this.requestUrl);
        }

        // A reply equal to the "网速不给力!" text counts as a failed fetch, so nothing is parsed and
        // pageItems is left untouched.
        if (!result.equals("网速不给力!")) {
          // pageItems holds only the current page, so clearing it first keeps an earlier page from
          // being appended again in handleResult.
          this.listView.pageItems.clear();
          this.listView.parseItems(this.page, result);
          UProductListView.appendReviews(this.listView);
        }
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }

    return result;
  }

  @Override
  protected final void handleResult(String result) {
    this.listView.footerListView.setVisibility(View.VISIBLE);
    AppDialogs.hideView(2131558839);

    // The failure text ends paging but leaves the rows already in items as they are.
    if (result.compareTo("网速不给力!") == 0) {
      this.listView.footerListView.showNoMore();
    } else {
      DataRefresher.getInstance().hideLoading();
      AppDialogs.hideViewIn(this.listView, 2131558828);
      // Rows are appended after the existing ones; this task never clears items.
      this.listView.items.addAll(this.listView.pageItems);
      this.listView.adapter.notifyDataSetChanged();

      // A null productArray or "page_end" ends paging. A search with no results shows the empty view
      // instead.
      if ((this.listView.productArray == null) || (result.equals("page_end"))) {
        this.listView.footerListView.showNoMore();

        if ((this.listView.listType == 1) && (this.listView.items.size() <= 0)) {
          AppDialogs.showView(2131558444);
          this.listView.footerListView.hideFooter();
        }
        return;
      }

      try {
        JSONObject json = new JSONObject(result);

        // The page count is read from products.pages, falling back to a top-level "pages" field;
        // if both are missing, the outer catch skips the rest of the JSON handling.
        try {
          UProductListView.pageCount = json.getJSONObject("products").getInt("pages");
        } catch (JSONException e) {
          UProductListView.pageCount = json.getInt("pages");
          e.printStackTrace();
        }

        // 滚动到底部后，当前页>=总页数时，记得要隐藏加载更多项。
        if (UProductListView.currentPage >= UProductListView.pageCount) {
          this.listView.footerListView.showNoMore();
        }

        // The total count uses the same nested-then-top-level lookup and is reported only when a
        // listener is set.
        if (this.listView.selectionListener != null) {
          try {
            int count = json.getJSONObject("products").getInt("count");
            this.listView.selectionListener.onSelected(count);
          } catch (JSONException e) {
            int count = json.getInt("count");
            this.listView.selectionListener.onSelected(count);
            e.printStackTrace();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

      // Type 2 lists, and search lists that hold any rows, end paging after every load regardless
      // of pageCount.
      if (this.listView.listType == 2) {
        this.listView.footerListView.showNoMore();
      }

      if ((this.listView.listType == 1) && (this.listView.items.size() > 0)) {
        this.listView.footerListView.showNoMore();
      }
    }

    // The empty-search branch above returns early, so only that path skips the base handler.
    super.handleResult(result);
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    // The URL is built here, so requestInBackground depends on this step running first.
    this.requestUrl = UProductListView.buildRequestUrl(this.listView, this.page);
    DataRefresher.getInstance().showLoading();

    // Only a first-page load hides the footer, resets it to its loading state and clears the
    // footer list's cache; later pages keep the footer visible.
    if (this.page <= 1) {
      this.listView.footerListView.setVisibility(View.GONE);
      this.listView.footerListView.showLoading();
      FooterMoreListView.clearCache();
    }
  }
}
