/*
 * Home tab screen: onCreateView inflates the content layout and a separate header layout and looks
 * up their views, and onActivityCreated, which relies on those lookups, sizes the banner area,
 * fills the category grid and the product-guide list, starts the banner load, may show a one-time
 * image ad dialog, and wires the search box and tip views to small listener classes in this
 * package. Those listeners keep a reference to this fragment and reach its package-private
 * bannerGallery and productList fields. onResume and onPause start and stop the banner's automatic
 * scrolling.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.cache.BannerCache;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.common.views.GrapeGridView;
import com.zaltano.princessmakeup.classes.common.views.ImageAdDialog;
import com.zaltano.princessmakeup.classes.common.views.MyGallery;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.classes.indexpage.adapter.CardAdapter;
import com.zaltano.princessmakeup.classes.indexpage.adapter.IconGridAdapter;
import com.zaltano.princessmakeup.config.PrefsStore;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.RequestSigner;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

	private View headerView;

	private TextView skillTipView, experienceTipView;
	private GrapeGridView categoryGrid;
        /**
         * Package-private so BannerLoadCallback can install the adapter once banners are known.
         */
        MyGallery bannerGallery;
	/**
	 * Package-private so CategoryItemClickListener can read its header count.
	 */
	ListView productList;

	private RelativeLayout bannerContainer;

	private TitleBar titleBar;
	private EditText searchInput;
	private View contentView;

	/**
	 * Parallel to guideSubtitles; both have four entries, one per guide card, in the order
	 * CategoryItemClickListener's cases expect.
	 */
	private String[] guideTitles = { "新手课堂", "护肤心得", "彩妆秘籍", "达人种草" };
	private String[] guideSubtitles = { "护肤新手常见问题大汇集", "搜集各种问题肌肤的解决办法",
			"手把手教你画出精致妆容", "资深达人美妆潮物大揭秘" };

	/**
	 * Parallel to categoryTitles, six entries each; the grid loop is bounded by this array's
	 * length.
	 */
	public static final int[] categoryIcons = { 2130837638,
			2130837639, 2130837636,
			2130837640, 2130837641,
			2130837637, };

	public static final String[] categoryTitles = { "按分类", "按功效", "按品牌",
			"按价格", "按排行", "最新点评" };

	public static final String[] tabKeys = { "top", "cat", "brand", "adbox" };

	private ArrayList productItems = new ArrayList();

	private ArrayList categoryItems = new ArrayList();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Banner width is the screen width less 12dp and height keeps the 300:608 ratio: on a
		// 1080px screen at 3x density, 1080 - 36 = 1044 wide and 1044 * 300 / 608 = 515 high after
		// truncation.
		ViewGroup.LayoutParams lp1 = this.bannerGallery.getLayoutParams();
		lp1.width = DisplayUtils.getScreenWidth()
				- DisplayUtils.dipToPx(getActivity(), 12F);
		lp1.height = (int) (lp1.width * 300.0 / 608.0);
		this.bannerGallery.setLayoutParams(lp1);

		this.categoryItems.clear();
		for (int i = 0; i < this.categoryIcons.length; i++) {
			HashMap item = new HashMap();
			item.put("list_name", this.categoryTitles[i]);
			item.put("list_icon", Integer.valueOf(this.categoryIcons[i]));
			this.categoryItems.add(item);
		}
		this.categoryGrid.setAdapter(new IconGridAdapter(getActivity(),
				this.categoryItems));
		this.categoryGrid.setOnItemClickListener(new HomeGridClickListener(this));
		// The container takes exactly the gallery's computed size.
		this.bannerContainer.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams li = this.bannerContainer.getLayoutParams();
		li.width = lp1.width;
		li.height = lp1.height;
		this.bannerContainer.setLayoutParams(li);
		LinearLayout header = (LinearLayout) this.headerView
				.findViewById(R.id.product_guide);
		// The header is added before setAdapter, the order ListView needs on older platform
		// versions; it makes the list count header rows that the click listener subtracts.
		this.productList.addHeaderView(header);
		this.productItems.clear();
		for (int i = 0; i < this.guideTitles.length; i++) {
			HashMap item = new HashMap();
			item.put("list_name", this.guideTitles[i]);
			item.put("list_child", this.guideSubtitles[i]);
			this.productItems.add(item);
		}
		this.productList.setAdapter(new CardAdapter(getActivity(),
				this.productItems));
		this.productList.setOnItemClickListener(new CategoryItemClickListener(
				this));
		// The callback fills the gallery from BannerCache at request start and again at finish.
		BannerCache.load(new BannerLoadCallback(this));
		try {
			PrefsStore.getInstance();
			String imageUrl = PrefsStore.getConfig("dialog_image_url");
			PrefsStore.getInstance();
			String title = PrefsStore.getConfig("dialog_title");
			PrefsStore.getInstance();
			String dataUrl = PrefsStore.getConfig("dialog_data_url");
			PrefsStore.getInstance();
			String openStatus = PrefsStore.getConfig("dialog_open_status");
			// The ad is identified by the MD5 of its image URL; a new URL re-arms the show flag,
			// while the same URL leaves the flag as last stored.
			String id = RequestSigner.md5(imageUrl);
			if (!id.equals(IndexPrefs.getInstance().getString("AD_DIALOG_ID"))) {
				IndexPrefs.getInstance().putBoolean("SHOW_AD_DIALOG", true);
			}
			IndexPrefs.getInstance().putObject("AD_DIALOG_ID", id);

			// Preload with no listener, so the image file gets cached for a later visit if it
			// isn't yet.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(imageUrl, ImageLoader.getAvatarOptions(), null);

			// The dialog needs the cached file: if the download hasn't landed, the flag stays true
			// and the dialog appears on a later visit once it has. An open status of "0" keeps it
			// hidden.
			File file = ImageLoader.getCachedFile(imageUrl);
			if ((file != null) && (!openStatus.equals("0"))) {
				boolean show = IndexPrefs.getInstance().getBooleanTrue(
						"SHOW_AD_DIALOG");
				if (show) {
					ImageAdDialog dialog = new ImageAdDialog(getActivity());
					String path = file.getAbsolutePath();
					dialog.setImagePath(path).setOnImageClickListener(
							new AdDialogClickListener(this, title, dataUrl)).show();
					// Cleared after showing so the same image is shown only once.
					IndexPrefs.getInstance().putBoolean("SHOW_AD_DIALOG", false);
				}
			}
		} catch (Exception e) {
			// Any failure here only skips the ad dialog; the listener setup below still runs.
			e.printStackTrace();
			// eat the ex
		}
		this.skillTipView.setOnTouchListener(TouchEffects.pressListener);
		this.experienceTipView.setOnTouchListener(TouchEffects.pressListener);
		this.skillTipView.setOnClickListener(new SkillTipClickListener(this));
		this.experienceTipView.setOnClickListener(new ExperienceClickListener(
				this));
		this.searchInput.setOnTouchListener(new SearchTouchListener(this));
		// The cache check runs 300ms later on the app handler rather than during setup.
		AppContext.getHandler().postDelayed(new CacheClearRunnable(this), 300L);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.contentView = inflater
				.inflate(2130903113, container, false);
		this.headerView = inflater.inflate(2130903136, null);
		this.skillTipView = ((TextView) this.headerView
				.findViewById(R.id.skill_text));
		this.experienceTipView = ((TextView) this.headerView
				.findViewById(R.id.experience_text));
		this.categoryGrid = ((GrapeGridView) this.headerView
				.findViewById(R.id.category_container));
		this.bannerGallery = ((MyGallery) this.headerView
				.findViewById(R.id.homepage_gallery));
		this.bannerContainer = ((RelativeLayout) this.headerView
				.findViewById(R.id.gallery_container));
		this.productList = ((ListView) this.contentView
				.findViewById(R.id.product_list));
		this.titleBar = ((TitleBar) this.contentView
				.findViewById(R.id.title_bar));
		this.searchInput = ((EditText) this.contentView
				.findViewById(R.id.search_input));
		return this.contentView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Auto scroll stops while the fragment is paused and restarts in onResume.
		this.bannerGallery.pauseAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.bannerGallery.resumeAutoScroll();
		// The title bar's right button and listener are set on every resume, not once in setup.
		this.titleBar.setRightButtonImage(2130837851);
		this.titleBar
				.setListener(new HomeDialogListener(this));
	}

}
