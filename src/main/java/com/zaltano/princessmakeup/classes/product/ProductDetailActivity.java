/*
 * Shows one product, found by the product_id extra, above a paged thread list that can be filtered
 * by age, skin type and star rating. onCreate builds the list with a UProductInfoView and a sort
 * panel as headers, wires three ListChooser pickers to level callbacks, and creates a
 * ProductThreadList for the product. onResume loads page 1 of that list with the current ageLevel,
 * skinLevel and starLevel. On a reload it also fetches details through ProductInfoLoader, and
 * refreshInfo then copies those details into the header and the filter panel. Sharing and
 * favourite requests go through helper methods.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.catalog.ProductInfoLoader;
import com.zaltano.princessmakeup.catalog.ProductThreadList;
import com.zaltano.princessmakeup.alarm.ProductModel;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.AutofitTextView;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.common.views.ListChooser;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.product.adapter.ProductAdapter;
import com.zaltano.princessmakeup.classes.product.views.UProductInfoView;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {

	/**
	 * This is static, so every instance shares it. This class only ever sets it to true, in
	 * onCreate, and onResume reloads page 1 of the thread list whenever it is true.
	 */
	public static boolean isActive = false;

	final static Map cache = Collections.synchronizedMap(new HashMap());
	
	private LinearLayout headerView;
	
	private LinearLayout filterHeaderView;

	ProductAdapter adapter;

	AutofitTextView ratingSortText;
	
	AutofitTextView ageSortText;
	
	AutofitTextView skinSortText;

	ListChooser ratingChooser;
	
	ListChooser ageChooser;
	
	ListChooser skinChooser;

	LinearLayout filterPanel;
	
	UProductInfoView infoView;
	
	private TextView brandText;
	
	private TextView nameText;
	
	private TextView priceText;

	private String imageUrl;
	
	/**
	 * -1 is the starting star filter and is set again in onCreate. With the defaults, onResume
	 * sends star=-1, age_level=0 and skin=0.
	 */
	int starLevel = -1;
	
	int ageLevel = 0;			// 0 为所有年龄
	
	int skinLevel = 0;
	
	private final int pageSize = 10;
	
	int productId = 0;
	
	ProductThreadList dataLoader;
	
	List products = new ArrayList();
	
	ProductInfoLoader detailLoader;

	long lastClickTime = 0;

	/**
	 * Stays noaction until refreshInfo copies the product's FAV_TYPE into it. Only used and want
	 * change the displayed state.
	 */
	private String favouriteType = "noaction";

	/**
	 * refreshInfo sets this to (true, false) for want and to (false, true) for used. Any other
	 * favourite type leaves it as constructed.
	 */
	FavouriteState filterState = new FavouriteState();
	
	FooterMoreListView listView;

	/**
	 * These are the choices shown by the three ListChoosers. Each array has six entries, and index
	 * 0 is the unfiltered choice, matching the same index in the label arrays below.
	 */
	final String[] skinKeys = {"所有肤质", "干性肤质", "油性肤质", "中性肤质", "混合性肤质", "敏感性肤质"};
	
	final String[] ageKeys = {"所有年龄", "20岁以下", "21-25岁", "26-30岁", "30-40岁", "40岁以上"};
	
	final String[] starKeys = {"所有评分", "5星", "4星", "3星", "2星", "1星"};
	
	
	/**
	 * Short labels that run parallel to the key arrays. Element 0 of each is the text the sort
	 * tabs get in onCreate.
	 */
	final String[] skinLabels = {"按肤质", "干性", "油性", "中性", "混合性", "敏感性"};
	
	final String[] ageLabels = {"按年龄", "< 20岁", "21-25", "26-30", "31-40", "> 40岁"};
	
	final String[] starLabels = {"按评分", "5星", "4星", "3星", "2星", "1星"};
		
	/**
	 * Passed to infoView as its action click listener in onCreate.
	 */
	public View.OnClickListener clickListener = new ProductDetailClickListener(this);
	
	/**
	 * 分享产品信息，数据未加载时提示加载中
	 */
	static void shareProduct(ProductDetailActivity activity) {
		// Sharing needs both a loader and a loaded product. Otherwise only a loading toast is
		// shown and nothing is shared.
		if(activity.detailLoader != null && activity.detailLoader.getProduct() != null) {
			String name = ValueUtils.toStr(activity.detailLoader.getProduct().getValue(ProductModel.PRODUCT_NAME));
			String price = ValueUtils.toStr(activity.detailLoader.getProduct().getValue(ProductModel.PRICE));
			String level = ValueUtils.toStr(activity.detailLoader.getProduct().getValue(ProductModel.STARS_LEVEL));
			// The share text joins the product's name, price, thread count and star level.
			String text = "【美妆心得－化妆品点评宝典】 分享一个很赞的宝贝: "
					+ name + ", 参考价格￥" + price + ", " + ValueUtils.toStr(activity.detailLoader.getProduct().getValue(ProductModel.THREADS))
					+ "条点评, 综合评分" + level + ", http://www.beauty-notes.example";
			String image = ValueUtils.toStr(activity.detailLoader.getProduct().getValue(ProductModel.IMAGE_URL));
			File imageFile = ImageLoader.getCachedFile(image);
			OnekeyShare share = new OnekeyShare();
			share.setNotification(2130837658, activity.getString(2131099798));
			share.setTitle(name);
			share.setTitleUrl("http://www.beauty-notes.example");
			share.setText(text);
			share.setUrl("http://www.beauty-notes.example");
			share.setSite(activity.getString(2131099798));
			share.setSiteUrl("http://www.beauty-notes.example");
			share.setSilent(false);
			// The image path and URL are set only when ImageLoader has a cached file for the image
			// URL. Otherwise neither is set.
			if(imageFile != null) {
				share.setImagePath(imageFile.getAbsolutePath().toString());
				share.setImageUrl(image);
			}
			share.setShareContentCustomizeCallback(new ShareContentCallback(activity));
			share.show(activity);
		}else {
			ToastUtils.show("数据加载中...", Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.product_detail);
		
		isActive = true;
		
		LayoutInflater layoutInflater = this.getLayoutInflater();
		
		infoView = new UProductInfoView(this);
		
		headerView = (LinearLayout) layoutInflater.inflate(R.layout.product_detail_header, null);
		
		filterHeaderView = (LinearLayout) layoutInflater.inflate(R.layout.product_sort_panel, null);
		
		ratingSortText = (AutofitTextView) filterHeaderView.findViewById(R.id.star_level_text);
		
		ageSortText = (AutofitTextView) filterHeaderView.findViewById(R.id.age_level_text);

		skinSortText = (AutofitTextView) filterHeaderView.findViewById(R.id.skin_level_text);
		
		// The choosers come from the activity layout, while the sort texts come from the inflated
		// sort panel that becomes a list header.
		ratingChooser = (ListChooser) this.findViewById(R.id.rating_chooser);
		
		ageChooser = (ListChooser) this.findViewById(R.id.age_chooser);
		
		skinChooser = (ListChooser) this.findViewById(R.id.skin_chooser);
		
		// Each chooser gets its key array copied into a list, in order, together with its own
		// level callback.
		List ages = new ArrayList();
		for(int i = 0; i < ageKeys.length; i++) {
			ages.add(ageKeys[i]);
		}
		
		ageChooser.setup(new AgeLevelCallback(this), ages);

		List ratings = new ArrayList();
		
		for(int i = 0; i < starKeys.length; i++) {
			ratings.add(starKeys[i]);
		}
		
		ratingChooser.setup(new StarLevelCallback(this), ratings);
		
		List skins = new ArrayList();
		for(int i = 0; i < skinKeys.length; i++) {
			skins.add(skinKeys[i]);
		}
		skinChooser.setup(new SkinLevelCallback(this), skins);
		
		// These match element 0 of each label array.
		ratingSortText.setText("按评分");
		ageSortText.setText("按年龄");
		skinSortText.setText("按肤质");
		
		ratingSortText.setOnClickListener(tabClickListener);
		ageSortText.setOnClickListener(tabClickListener);
		skinSortText.setOnClickListener(tabClickListener);

		listView = (FooterMoreListView) this.findViewById(R.id.list_view_product_detail);
		
		filterPanel = (LinearLayout) this.findViewById(R.id.product_filter_panel);
		
		brandText = (TextView) filterPanel.findViewById(R.id.filter_product_brand);
		
		nameText = (TextView) filterPanel.findViewById(R.id.filter_product_name);
		
		priceText = (TextView) filterPanel.findViewById(R.id.filter_product_price);
		
		infoView.setActionClickListener(clickListener);
		
		listView.setVisibility(View.GONE);

		// infoView is added before the sort panel, so it sits on top. Both headers are added
		// before setAdapter, which older ListView versions require.
		listView.addHeaderView(infoView);
		
		listView.addHeaderView(filterHeaderView);
		
		adapter = new ProductAdapter(this, products);
		
		this.listView.setAdapter(adapter);
		
        starLevel = -1;
		 
        // The int extra is tried first, and a result of 0 falls back to the string extra converted
        // by ValueUtils.toInt. For example, a product_id passed as a String makes getIntExtra
        // return its default 0, so the fallback reads it. An int id of 0 also takes the fallback.
        productId = this.getIntent().getIntExtra("product_id", 0);
        
        if(productId == 0) {
        	productId = ValueUtils.toInt(this.getIntent().getStringExtra("product_id"));
        }

        infoView.setScreenWidth(DisplayUtils.getScreenWidth());
        infoView.setShowPanelListener(new ShowPanelClickListener(this));
        filterPanel.findViewById(R.id.filter_back).setOnClickListener(new TogglePanelClickListener(this));
        filterPanel.findViewById(R.id.iv_hidetabcontents_arrow).setOnClickListener(new DismissPanelClickListener(this));

        listView.setLoadMoreListener(new LoadMoreCallback(this));
                
		// Created last because it takes the resolved productId. Its loads are started in onResume.
		dataLoader = new ProductThreadList(productId, new ProductListLoadCallback(this));
		
	}

	/**
	 * 控制筛选面板是否显示
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts. If the filter panel is open, it is hidden with the
        // push_down_out animation instead of closing the screen. Either way the event is consumed,
        // and key repeats go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(filterPanel.getVisibility() == View.VISIBLE) {
    			filterPanel.setVisibility(View.GONE);
    			Animation slideAnim = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
    			filterPanel.setAnimation(slideAnim);
            }else {
            	finish();
            }
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void showTitle() {
		titleBar.setListener(new ProductDetailTitleListener(this));
	}
	
	/**
	 * 发送收藏的消息，或者取消收藏的消息
	 * @param type    收藏的方式
	 * @param productId   产品的id
	 */
	public final void postMessage(final int productId, final String type) {
		
		// The favourite request runs on Cosmeapp.worker's handler, not on the calling thread.
		Cosmeapp.worker.getHandler().post(new FavouriteRunnable(this, type, productId));

	}
	
    public final void showToast(final String state) {
		// runOnUiThread lets callers on other threads hand the state to the UI thread.
		runOnUiThread(new FavouriteStateRunnable(this, state));
	}
	
	/**
	 * 刷新产品的信息
	 */
	public final void refreshInfo() {
		
		// This relies on detailLoader holding a product. Any null along the way stops the update
		// at that point, keeps what was already set, and only prints the stack trace.
		try {
			this.imageUrl = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.IMAGE_URL));
		
			infoView.setImageUrl(this.imageUrl);

			this.favouriteType = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.FAV_TYPE));

			// Only used and want change the header and filterState. Any other FAV_TYPE leaves both
			// as they were.
			if(favouriteType.equals("used")) {
				filterState.setState(false, true);
				infoView.showUsed();
			}else if(favouriteType.equals("want")) {
				filterState.setState(true, false);
				infoView.showWanted();
			}
			
			String name = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.PRODUCT_NAME));
			String price = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.PRICE));
			String threads = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.THREADS));
			
			infoView.setPrice(price);
			infoView.setThreadCount(threads);
			infoView.setName(name);

			// The filter panel shows DESC in its brand slot, plus the same name and price as the
			// header.
			brandText.setText(ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.DESC)));
			nameText.setText(name);
			priceText.setText(price);


			String level = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.STARS_LEVEL));
			infoView.setStarsLevel(level);
		
			String src = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.STAR_SRC));
			infoView.setStarSrc(src);
		
			String cap = ValueUtils.toStr(detailLoader.getProduct().getValue(ProductModel.CAPACITY));
			infoView.setCapacity(cap);
			
			int[] stars = new int[5];
			
			// Each histogram has five entries keyed "1" to "5", and index i reads key i + 1, so
			// stars[0] comes from getStar("1") and stars[4] from getStar("5"). The age and skin
			// arrays below use the same mapping.
			for(int i = 0; i < stars.length; i++) {
				stars[i] = ValueUtils.toInt(detailLoader.getProduct().getStar((i + 1) + ""));
			}
			
			/**
			 * 刷新评分情况
			 */
			
			infoView.setStarStats(stars);
			
			int[] ages = new int[5];
			
			for(int i = 0; i < ages.length; i++) {
				ages[i] = ValueUtils.toInt(detailLoader.getProduct().getAge((i + 1) + ""));
			}
			
			/**
			 * 刷新年龄情况
			 */
			infoView.setAgeStats(ages);
			
			int[] skins = new int[5];
			
			for(int i = 0; i < skins.length; i++) {
				skins[i] = ValueUtils.toInt(detailLoader.getProduct().getSkin((i + 1) + ""));
			}
			
			/**
			 * 刷新肤质情况
			 */
			infoView.setSkinStats(skins);
			
		}catch(NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	@Override public void onResume() {
		
		super.onResume();
		
		// Resets the six header controls to one background, then gives the age button a different
		// one. It then loads page 1 with the three current filters sent as strings.
		if(isActive) {
			headerView.findViewById(R.id.age_level_button).setBackgroundColor(0xFFF1F1F1);
			headerView.findViewById(R.id.skin_level_button).setBackgroundColor(0xFFF1F1F1);
			headerView.findViewById(R.id.star_level_button).setBackgroundColor(0xFFF1F1F1);
			
			headerView.findViewById(R.id.rating_label).setBackgroundColor(0xFFF1F1F1);
			headerView.findViewById(R.id.filters_label).setBackgroundColor(0xFFF1F1F1);
			headerView.findViewById(R.id.love_label).setBackgroundColor(0xFFF1F1F1);
			headerView.findViewById(R.id.age_level_button).setBackgroundColor(0xFFE5E5E5);
			Map params = new HashMap();
        	params.put("age_level", ageLevel + "");
        	params.put("skin", skinLevel + "");
        	params.put("star", starLevel + "");
			dataLoader.load(1, params);
		}
		
		// Details are fetched only when the base class asks for a reload and the network is up.
		// Each fetch uses a new ProductInfoLoader whose callback is bound to this activity.
		if(shouldReload()) {
			if(HttpUtil.isNetworkAvailable(this)) {
		    	detailLoader = new ProductInfoLoader();
				detailLoader.load(productId, new ProductDetailLoadCallback(this));
			}else {
				ToastUtils.showNoNetwork();
			}
		}
	}
	
	/**
	 * As a field initializer this is assigned during construction, so it is ready before onCreate
	 * attaches it to the three sort texts.
	 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);
}
