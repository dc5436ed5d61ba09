/*
 * Pages full-screen through the images in the static ImageIndex entries, starting at the
 * "image_position" intent extra. The title bar's centre label shows "n/total" and the subtitle
 * shows the current image's description; ImagePageChangeListener keeps both in step as the user
 * swipes. The pager adapter and the tap and load listeners are built with this activity. There are
 * two page builders, one for TouchImageView and one for PhotoView; each adds its view to the
 * container, sets a placeholder and asks ImageLoader to display the image URL.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.HackyViewPager;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.common.views.TouchImageView;
import com.zaltano.princessmakeup.request.ImageIndex;
import com.zaltano.princessmakeup.request.ImageItem;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ImageDetailActivity extends BaseActivity {

	private ViewPager pager;
    /*
     *当前第几个
     */
	int currentPosition = 0;
	TextView pageIndicator;
	/**
	 * Starts true, matching the title bar being visible when the screen opens.
	 */
	boolean barVisible = true;
	/**
	 * The bar a tap on the image slides out of view and back: the title bar.
	 */
	View barView;
	/**
	 * Every coordinate uses type 1 (Animation.RELATIVE_TO_SELF). Slide-in moves Y from -1, one
	 * full height above, to 0, and slide-out moves it from 0 to -1, each over 500 ms.
	 */
	TranslateAnimation slideInAnim;
	TranslateAnimation slideOutAnim;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTheme comes before setContentView so the inflated layout uses DetailTheme.
		setTheme(R.style.DetailTheme);
		setContentView(R.layout.activity_image_detail);

		titleBar = (TitleBar) findViewById(R.id.bbs_thread_list_titlebar);
		pageIndicator = (TextView) titleBar.findViewById(R.id.title_bar_center_label);
		barView = titleBar;
		// A missing extra opens the first image.
		currentPosition = this.getIntent().getIntExtra("image_position", 0);

		slideInAnim = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
		slideOutAnim = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
		slideInAnim.setDuration(500L);
		slideOutAnim.setDuration(500L);

		pager = (HackyViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(this));
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
		pager.setCurrentItem(currentPosition);

		// The indicator is 1-based: position 2 of 5 images reads "3/5". The size check that
		// follows guards only the subtitle lookup.
		pageIndicator.setText((new StringBuilder(String.valueOf(currentPosition + 1))).append("/").append(ImageIndex.getEntries().size()).toString());
		if (ImageIndex.getEntries().size() > currentPosition) {
			titleBar.showSubtitle();
			titleBar.setSubtitle(((ImageItem) ImageIndex.getEntries().get(currentPosition)).getDescription());
		}
	}

	@Override
	public void showTitle() {
        titleBar.setListener(new ImageDetailTitleBarListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key closes with a slide-down exit where the SDK is above 13.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			// finish() runs first in every case; the slide-to-bottom exit is applied only when
			// DisplayUtils.getSdkVersion() is above 13.
			if (DisplayUtils.getSdkVersion() > 13)
				overridePendingTransition(0, R.anim.slide_out_to_bottom);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the screen when the entries are null or empty.
		if (ImageIndex.getEntries() == null || ImageIndex.getEntries().size() <= 0)
		{
			this.finish();
		}
	}

	public View createImageView(ViewGroup container, int position)
	{
		TouchImageView imageView = null;
		try
		{
			imageView = new TouchImageView(container.getContext());
			imageView.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			container.addView(imageView, 0);
			imageView.setImageResource(R.drawable.default_show_img);
			imageView.setOnClickListener(new ImageDetailClickListener(this));
			String imgUrl=((ImageItem) ImageIndex.getEntries().get(position)).getUrl();
			ImageLoader.getInstance().displayImage(imgUrl, imageView, new ImageDetailImageLoadListener(this));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return imageView;
	}

    public View createPhotoView(ViewGroup container, int position) {
        // Follows the same steps as createImageView, but taps are handled by a photo-tap listener
        // instead of a click listener, and image loading reports to ImageDetailLoadingListener.
        PhotoView photoView = null;
        try
        {
            photoView=new PhotoView(container.getContext());
            photoView.setOnPhotoTapListener(new ImageDetailTapListener(this));
            photoView.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(photoView, 0);
            photoView.setImageResource(R.drawable.default_show_img);
            String imgUrl=((ImageItem) ImageIndex.getEntries().get(position)).getUrl();
            ImageLoader.getInstance().displayImage(imgUrl, photoView, new ImageDetailLoadingListener(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return photoView;
    }
}
