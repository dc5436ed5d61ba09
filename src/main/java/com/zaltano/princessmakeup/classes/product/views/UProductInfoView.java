/*
 * Product detail header showing title, image, price, brand, sales, comment count, rating stars,
 * and breakdowns by star, age and skin type. The setters rely on init having found their views. In
 * the layout editor, init stops after inflating, so the fields stay null. The breakdown setters
 * turn raw counts into shares of their total and pass the largest share, so bars are scaled
 * against it.
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.helpers.ValueUtils;

public class UProductInfoView extends LinearLayout {
	/**
	 * Labels for the five age buckets, in the order setAgeStats reads its counts: under 20, 21-25,
	 * 26-30, 30-40 and over 40.
	 */
	private static final String[] AGE_LABELS = { "20岁以下", "21-25岁", "26-30岁",
			"30-40岁", "40岁以上" };

	private TextView commentCountText;
	private TextView priceText;
	private TextView salesText;
	private TextView brandText;
	private TextView titleText;
	
	private ImageView productImage;

	private Button buyButton;
	private Button cartButton;
	private Button commentButton;
	private View ageContainer;
	private View starContainer;

	private USkinView skinView;

	/**
	 * 星的占比View的集合
	 */
	private StarViewHolder starHolder = new StarViewHolder(this);

	/**
	 * 不同年龄阶段的占比View的集合
	 */
	private AgeViewHolder ageHolder = new AgeViewHolder(this);

	public UProductInfoView(Context context) {
		super(context);
		init();
	}

	public UProductInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 根据星【1,2,3,4,5】的比例选择五角星的图标，达到平分秋色的图标样式
	 */
	public final void setStarsLevel(String rating) {
		float rVal = ValueUtils.parseFloat(rating);
		// Each star below the whole part gets resource 2130837884, and a fraction puts 2130837883
		// on the next star. For "3.5", stars 0 to 2 get the first and star 3 the second. Star ids
		// must run on from star0, and backgrounds are never reset.
		for (int i = 0; i <= (int) rVal - 1; i++) {
			starContainer.findViewById(R.id.star0 + i).setBackgroundResource(
					2130837884);
		}
		int no = (int) rVal;
		if (rVal > no) {
			starContainer.findViewById(no + R.id.star0).setBackgroundResource(
					2130837883);
		}
	}

	public final void setThreadCount(String commentCount) {
		// Only the exact string "0" counts as no comments; anything else is shown as the count
		// followed by the reviewed suffix.
		if(commentCount.equals("0")){
			commentCountText.setText("暂无点评");
		}else{
			commentCountText.setText(commentCount + "人点评");
		}
	}

	public final void setPrice(String price) {
		// Only these three spellings of zero count as no price; other text, such as "0.000", is
		// shown after the yuan sign.
		if(price.equals("0") || price.equals("0.00") || price.equals("0.0")){
			priceText.setText("暂无价格信息");
		}else{
			priceText.setText("￥" + price);
		}		
	}

	public final void setCapacity(String salesCount) {
		salesText.setText(salesCount);
	}

	public final void setStarSrc(String brand) {
		brandText.setText(brand);
	}

	public final void setShowPanelListener(OnClickListener li) {
		ageContainer.setOnClickListener(li);
	}

	private static int maxOf(int[] numbers) {
		// Starting at -1 makes an empty array return -1.
		int max = -1;
		for (int i = 0; i < numbers.length; i++) {
			if (numbers[i] > max) {
				max = numbers[i];
			}
		}
		return max;
	}

	private static int sumOf(int[] numbers) {
		int total = 0;
		for (int i = 0; i < numbers.length; i++) {
			total += numbers[i];
		}
		return total;
	}

	public final void setSkinStats(int[] numbers) {
		// Counts map to skin levels 2, 3, 5, 4 and 1 in that order. For {10,30,20,20,20} the total
		// is 100, so level 2 gets 10, level 3 gets 30, and max_v is 30. A zero total sets every
		// level to 0.
		int max = maxOf(numbers);
		int total = sumOf(numbers);
		try {
			float max_v = total>0?(float) (100.0 * max / total):0;
			skinView.setLevelPercent(2, total==0?0:(float) (100.0 * numbers[0] / total), max_v);
			skinView.setLevelPercent(3, total==0?0:(float) (100.0 * numbers[1] / total), max_v);
			skinView.setLevelPercent(5, total==0?0:(float) (100.0 * numbers[2] / total), max_v);
			skinView.setLevelPercent(4, total==0?0:(float) (100.0 * numbers[3] / total), max_v);
			skinView.setLevelPercent(1, total==0?0:(float) (100.0 * numbers[4] / total), max_v);
		}catch(ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
		}
	}

	public final void setAgeStats(int[] numbers) {
		int max = maxOf(numbers);
		int total = sumOf(numbers);
		// 100.0 makes this floating-point division, so an all-zero array gives NaN and an empty
		// one gives negative infinity, not an exception. Counts past the fifth are ignored.
		float max_v = (float) (100.0 * max / total);
		for (int i = 0; i < numbers.length && i < 5; i++) {
			float value = 0.0f;
			if (total > 0) {
				value = (float) (100.0 * numbers[i] / total);
			}
			ageHolder.ageViews[i].setAgeData(AGE_LABELS[i], value, max_v);
		}
	}

	public final void setStarStats(int[] numbers) {
		int max = maxOf(numbers);
		int total = sumOf(numbers);
		// Same scaling as setAgeStats. Entry i is passed as rating i + 1, so the first count
		// belongs to one star and to the view found at star_bar0.
		float max_v = (float) (100.0 * max / total);
		for (int i = 0; i < numbers.length && i < 5; i++) {
			float value = 0;
			if (total > 0) {
				value = (float) (100.0 * numbers[i] / total);
			}
			starHolder.starViews[i].setStarRating(i + 1, value, max_v);
		}
	}

	/**
	 * Called from a worker thread, so the button is changed on the UI thread.
	 */
	public final void showProgress() {
		post(new Runnable(){
			@Override
			public void run() {
				buyButton.setClickable(false);
			}
		});
	}

	/**
	 * Posted like showProgress, so a show and then a hide queued from another thread run on the UI
	 * thread in that order.
	 */
	public final void hideProgress() {
		post(new Runnable(){
			@Override
			public void run() {
				buyButton.setClickable(true);
			}
		});
	}

	public final void setActionClickListener(OnClickListener li) {
		// One listener serves all three buttons and must tell them apart by the view it receives.
		buyButton.setOnClickListener(li);
		cartButton.setOnClickListener(li);		
		commentButton.setOnClickListener(li);
	}

	public final void setName(String title) {
		titleText.setText(title);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(2130903205,
				this);

		if (isInEditMode()) {
			return;
		}
		
		commentCountText = (TextView) findViewById(R.id.pd_comment_count);
		priceText = (TextView) findViewById(R.id.price_text);
		salesText = (TextView) findViewById(R.id.pd_sales_text);
		brandText = (TextView) findViewById(R.id.pd_brand_text);
		starContainer = findViewById(R.id.rating_stars);
		
		buyButton = (Button) findViewById(R.id.product_info_want);
		cartButton = (Button) findViewById(R.id.product_info_used);
		commentButton = (Button) findViewById(R.id.product_info_thread);
		
		titleText = (TextView) findViewById(R.id.pd_title);
		
		productImage = (ImageView) findViewById(R.id.product_thumb);
		skinView = (USkinView) findViewById(R.id.skin_pie_view);
		ageContainer = findViewById(R.id.age_container);
		// Star bars sit at ids counting down from star_bar0 and age views at ids counting up from
		// age_0, so both id runs must stay contiguous in those directions.
		for (int i = 0; i < 5; i++) {
			starHolder.starViews[i] = (UStarView) findViewById(R.id.star_bar0 - i);
		}
		for (int i = 0; i < 5; i++) {
			ageHolder.ageViews[i] = (UAgeView) findViewById(R.id.age_0 + i);
		}
		// Only the want and used buttons get the press effect.
		buyButton.setOnTouchListener(TouchEffects.pressListener);
		cartButton.setOnTouchListener(TouchEffects.pressListener);
	}

	public final void setImageUrl(String url){
    	// The same resource, 2130837684, is shown while loading and for an empty URL. Images are
    	// decoded as ARGB_8888 and cached in memory and on disc.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showStubImage(2130837684).showImageForEmptyUri(2130837684)
		.cacheInMemory().cacheOnDisc()
        .bitmapConfig(Bitmap.Config.ARGB_8888)
		.build();
	
      com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
    		  url, productImage,options);
    }

	public final void setScreenWidth(int screenWidth){
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) productImage.getLayoutParams();
		// The thumbnail stays square at half the given width: 1080 gives 540 by 540, and an odd
		// width rounds down.
		params.width = screenWidth/2;
		params.height = params.width;
		
		productImage.setLayoutParams(params);
	}
	
	/**
	 * The want and used buttons show 2130838013 when marked and 2130838012 otherwise.
	 */
	public final void showUsed(){
		buyButton.setBackgroundResource(2130838012);
		cartButton.setBackgroundResource(2130838013);
	}
	
	/**
	 * Marks the want button and unmarks the used one.
	 */
	public final void showWanted(){
		buyButton.setBackgroundResource(2130838013);
		cartButton.setBackgroundResource(2130838012);
	}
	/**
	 * Unmarks both buttons.
	 */
	public final void showNone(){
		buyButton.setBackgroundResource(2130838012);
		cartButton.setBackgroundResource(2130838012);
	}
}
