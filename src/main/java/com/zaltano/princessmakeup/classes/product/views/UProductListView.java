/*
 * Paged product list. For a numeric list type and a keyword or filter map, it builds request URLs,
 * parses JSON replies into product, brand and category arrays, and turns products into review rows
 * for its adapter. setup or setParams must run before load; setup stores the type and keyword,
 * empties the items, builds the adapter and footer, and marks the list loading. load hands work to
 * a ProductListLoadTask and a ProductListLoadMore, both given this view.
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ProductApi;
import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.product.adapter.ProductItemAdapter;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UProductListView extends RelativeLayout {
	/**
	 * These page fields are static, so parseItems on any instance overwrites the values every
	 * instance sees.
	 */
	public static int pageSize = 10;

	public static int firstPage = 1;
	public static int currentPage = 1;
	public static int pageCount = 1;

	protected JSONArray productArray = null;
	protected JSONArray brandArray = null;
	protected JSONArray catArray = null;
	protected List items = new ArrayList();
	protected List pageItems = new ArrayList();
	protected ProductItemAdapter adapter = null;
	/**
	 * Type 1 uses productsearch, 2 producttop, 3 userxindefav, and 4 or 6 to 8 productlist; the
	 * constructors default to 2.
	 */
	protected int listType = 2;
	protected boolean finished = false;

	protected String keyword = "";

	protected Activity activity;
	protected FooterMoreListView footerListView;
	protected boolean loading;
	
	private LoadCallback loadCallback;
	protected LinearLayout footerLayout;
	protected com.nostra13.universalimageloader.core.assist.PauseOnScrollListener loadListener = null;
	protected Map filterParams;
	
	SelectionListener selectionListener;

	public UProductListView(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(2130903193, this);
		listType = 2;
	}

	public UProductListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(2130903193, this);
		listType = 2;
	}

	/**
	 * Builds the request URL for the view's list type and the given page.
	 */
	static String buildRequestUrl(UProductListView view, int page) {
		// Types 1 and 2 send the keyword without a page number; an unlisted type such as 5 yields
		// an empty URL.
		String url = "";
		switch (view.listType) {
		case 1: {
			Map map = new HashMap();
			map.put("q", view.keyword);
			url = ProductApi.buildUrl("productsearch", map);
			break;
		}
		case 2: {
			Map map = new HashMap();
			map.put("cat_id", view.keyword);
			url = ProductApi.buildUrl("producttop", map);
			break;
		}
		case 3: {
			// Type 3 writes a fresh map into filterParams, replacing any filters set earlier.
			view.filterParams = new HashMap();
			view.filterParams.put("type", view.keyword);
			view.filterParams.put("page", String.valueOf(page));
			url = UserApi.buildUrl("userxindefav", view.filterParams);
			break;
		}
		case 4:
		case 6:
		case 7:
		case 8: {
			Map map = new HashMap();
			// Types 4, 6, 7 and 8 need filterParams set beforehand, for example through setParams(Map,
			// int).
			map.putAll(view.filterParams);
			map.put("page", String.valueOf(page));
			url = ProductApi.buildUrl("productlist", map);
			break;
		}
		default:
			break;
		}
		return url;
	}

	/**
	 * Adds every product of the loaded array that is not marked as deleted.
	 */
	static void appendReviews(UProductListView view) {
		try {
			for (int i = 0; i < view.productArray.length(); i++) {
				JSONObject product = view.productArray.getJSONObject(i);
				try {
					// The text check keeps getInt off a missing key. A product with is_delete 0,
					// without the key, or with an unreadable is_delete is still added.
					if (product.toString().contains("is_delete") && product.getInt("is_delete") != 0) {
						continue;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ReviewModel review = new ReviewModel();
				review.fillFromJson(product);
				view.pageItems.add(review);
			}
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only sets the finished flag; setup clears it again.
	 */
	public final void clear() {
		this.finished = true;
	}
	
	public final void setRefreshCallback(LoadCallback cb){
		this.loadCallback = cb;
	}
	
	public final void setOnCountListener(SelectionListener selectListener){
		this.selectionListener = selectListener;
	}

	public final void setup(String keyword, int type) {
		if (isInEditMode()) {
			return;
		}

		this.finished = false;
		listType = type;
		this.keyword = keyword;

		items.clear();
		productArray = null;

		activity = AppContext.getInstance().getCurrentActivity();

		footerListView = (FooterMoreListView) findViewById(R.id.list_view);
		footerListView.setVisibility(View.VISIBLE);
		
		footerListView.setOnItemClickListener(new ProductItemClickListener(this));
		// The footer is inflated only once. Later setups reuse it, and footerLayout keeps the
		// first one.
		if (footerListView.getFooterViewsCount() <= 0) {
			footerLayout = (LinearLayout) AppContext.getInstance()
					.getCurrentActivity().getLayoutInflater()
					.inflate(2130903160, null);
			footerListView.addFooterView(footerLayout);
		}
		adapter = new ProductItemAdapter((BaseActivity) activity, items);
		// Only the producttop list (type 2) numbers its rows.
		if(2 == listType){
			adapter.enableNumbering();
		}
		footerListView.setAdapter(adapter);

		
		this.loading = true;
		
		AppDialogs.hideViewIn(footerLayout, R.id.dataEmptyHint);
		AppDialogs.showLoadingView(footerLayout);
	}

	public final void setParams(Map params, int type) {
		this.filterParams = params;
		// Filters are stored before setup so buildRequestUrl can use them, and the keyword becomes
		// empty.
		setup("", type);
	}

	public final boolean parseItems(int page, String json) {
		// Types 1 and 2 carry no page number, so their replies always count as page 1.
		currentPage = 1;
		try {
			switch (this.listType) {
			case 1:
				JSONObject searchResult = new JSONObject(json);
				this.productArray = searchResult.getJSONArray("data");
				break;
			case 2:
				this.productArray = new JSONArray(json);
				break;
			case 3:
				JSONObject favProducts = new JSONObject(json).getJSONObject("products");
				currentPage = favProducts.getInt("page");
				pageSize = ValueUtils.toInt(favProducts.get("page_size"));
				this.productArray = favProducts.getJSONArray("list");
				break;
			case 4:
			case 7:
			case 8:
				JSONObject listResult = new JSONObject(json);
				currentPage = listResult.getJSONObject("products").getInt("page");
				this.productArray = listResult.getJSONObject("products").getJSONArray("list");
				pageSize = ValueUtils.toInt(listResult.getJSONObject("products").get("page_size"));

				// Categories and brands are read only from page 1. If cats is missing, brands is
				// not read and brandArray keeps its earlier value.
				if (1 != page) {
					break;
				}
				try {
					this.catArray = listResult.getJSONArray("cats");
					this.brandArray = listResult.getJSONArray("brands");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 6:
				JSONObject labelResult = new JSONObject(json);
				this.currentPage = labelResult.getJSONObject("products").getInt("page");
				this.productArray = labelResult.getJSONObject("products").getJSONArray("list");
				this.pageSize = ValueUtils.toInt(labelResult.getJSONObject("products").get("page_size"));
				
				// Type 6 reads brands only, and skips them once a brand_id filter is set.
				if (1 != page || filterParams.containsKey("brand_id")) {
					break;
				}

				try {
					this.brandArray = labelResult.getJSONArray("brands");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}

			if (1 == currentPage && loadCallback != null) {
				loadCallback.onDone();
			}
			// loading is cleared unless the reply is the requested page and holds no products, so
			// an empty page 1 for page 1 leaves it true. After a JSON error the flag is unchanged,
			// and true is returned in every case.
			if (page != currentPage || this.productArray.length() > 0) {
				this.loading = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

	public final void load() {
		// A task starts only when no items are held, as right after setup, while the load-more
		// listener is attached on every call.
		if(items.size() <=0){
			ProductListLoadTask task = new ProductListLoadTask(this);
			task.execute(100);
		}
		footerListView.setLoadMoreListener(new ProductListLoadMore(this));
	}

	/**
	 * Redraws the rows from the items loaded so far.
	 */
	public final void refresh() {
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Null until a page-1 reply of type 4, 6, 7 or 8 sets it.
	 */
	public final JSONArray getGroupData(){
		return brandArray;
	}
	
	/**
	 * Set only by page-1 replies of types 4, 7 and 8.
	 */
	public final JSONArray getFilterData(){
		return catArray;
	}
}
