/*
 * Bottom tab host: it swaps one fragment at a time into the activity's fragment_container, keyed
 * by a string tab name, and keeps the matching tab highlighted in its TabWidget. The static
 * currentTab and currentTabId outlive any single instance, so a recreated TabFragment reopens the
 * last tab unless the launching intent's "data" extra names another. onActivityCreated picks and
 * shows the start tab and then notifies ActivityNavigator; onResume attaches the shared
 * tabClickListener to the three tab views. When the activity was started with
 * "from_bbs_add_productinfo", the tab bar is hidden and the container loses its margins.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabWidget;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.bbs.fragment.BBSHomeFragment;
import com.zaltano.princessmakeup.classes.product.fragment.BrandListFragment;
import com.zaltano.princessmakeup.classes.product.fragment.BrandMultiIndexFragment;
import com.zaltano.princessmakeup.classes.product.fragment.CategoryV4Fragment;
import com.zaltano.princessmakeup.classes.product.fragment.GongxiaoFragment;
import com.zaltano.princessmakeup.classes.product.fragment.GongxiaoListFragment;
import com.zaltano.princessmakeup.classes.product.fragment.LatestCommentFragment;
import com.zaltano.princessmakeup.classes.product.fragment.PriceFragment;
import com.zaltano.princessmakeup.classes.product.fragment.PriceListFragment;
import com.zaltano.princessmakeup.classes.product.fragment.ProductListFragment;
import com.zaltano.princessmakeup.classes.product.fragment.TopFragment;
import com.zaltano.princessmakeup.classes.user.fragment.UserCenterV4Fragment;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.lang.reflect.Field;

public class TabFragment extends BaseFragment {
	private Fragment currentFragment;
	private View rootView;
	private View homeTabView;
	private View bbsTabView;
	private View userTabView;
	private TabWidget tabWidget;
	/**
	 * Static, so the last shown tab name carries over to new instances in the same process.
	 */
	static String currentTab = "tab_home";
	/**
	 * Set only for the three top-level tabs; a sub-tab leaves it pointing at the last top-level
	 * tab, which stays highlighted.
	 */
	static int currentTabId = R.id.tab_home;
	private ImageView messageBadge;

	/**
	 * Scans children from last to first and selects the one whose id equals currentTabId; with no
	 * match the selection is unchanged.
	 */
	private void selectCurrentTab() {
		int i = this.tabWidget.getChildCount() - 1;
		while (i >= 0) {
			if (this.tabWidget.getChildAt(i).getId() == currentTabId)
				tabWidget.setCurrentTab(i);
			i -= 1;
		}
	}

	/**
	 * A fragment already known to the manager under this tag is reused; otherwise one is created
	 * from the name. An unknown name yields null, so an empty transaction is committed and
	 * currentFragment becomes null.
	 */
	public final void showTab(String data) {
		currentTab = data;
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment = fm.findFragmentByTag(data);
		if (fragment == null) {
			if (data.equals("tab_home")) {
				fragment = new HomeFragment();
				currentTabId = R.id.tab_home;
			} else if (data.equals("tab_user_center")) {
				fragment = new UserCenterV4Fragment();
				currentTabId = R.id.tab_user_center;
			} else if (data.equals("tab_bbs")) {
				fragment = new BBSHomeFragment();
				currentTabId = R.id.tab_bbs;
			} else if (data.equals("subtab_category")) {
				fragment = new CategoryV4Fragment();
			} else if (data.equals("subtab_productlist")) {
				fragment = new ProductListFragment();
			} else if (data.equals("subtab_brandlist")) {
				fragment = new BrandListFragment();
			} else if (data.equals("subtab_taglist")) {
				fragment = new GongxiaoListFragment();
			} else if (data.equals("subtab_pricelist")) {
				fragment = new PriceListFragment();
			} else if (data.equals("subtab_top")) {
				fragment = new TopFragment();
			} else if (data.equals("subtab_brand_multi_index")) {
				fragment = new BrandMultiIndexFragment();
			} else if (data.equals("subtab_latest_comment")) {
				fragment = new LatestCommentFragment();
			} else if (data.equals("subtab_tag")) {
				fragment = new GongxiaoFragment();
			} else if (data.equals("subtab_price")) {
				fragment = new PriceFragment();
			}
			if (fragment != null)
			((new StringBuilder("----> "))).append(
					fragment.getClass().getSimpleName()).append(" Created");
		}
		if (fragment != null) {
			// The tag is the tab name, which is what findFragmentByTag looks up on the next call.
			ft.replace(R.id.fragment_container, fragment, data);
		}
		// commit schedules the change on the main thread rather than applying it at once.
		ft.commit();
		this.currentFragment = fragment;
		selectCurrentTab();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		int currentVersion;
		try {
			if (getActivity().getIntent().hasExtra("from_bbs_add_productinfo")) {
				View container = getActivity().findViewById(
						R.id.fragment_container);
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container
						.getLayoutParams();
				params.setMargins(0, 0, 0, 0);
				container.setLayoutParams(params);
				// Product-info picking mode: the container fills to the bottom with no margins and
				// this fragment's tab bar is hidden.
				getView().setVisibility(View.GONE);
			}
			final Activity activity = getActivity();
			TabWidget tabWidget = this.tabWidget;
			currentVersion = DisplayUtils.getSdkVersion();
			// On SDK 7 and below the TabWidget's private strip fields are set through reflection;
			// any failure is printed and the tabs keep their default strips.
			if (currentVersion <= 7) {
				try {
					Field v5Left = tabWidget.getClass().getDeclaredField(
							"mBottomLeftStrip");
					Field v5Right = tabWidget.getClass().getDeclaredField(
							"mBottomRightStrip");

					if (!v5Left.isAccessible()) {
						v5Left.setAccessible(true);
					}
					if (!v5Right.isAccessible()) {
						v5Right.setAccessible(true);
					}

					v5Left.set(tabWidget, activity.getResources().getDrawable(
							2130837684));
					v5Right.set(tabWidget, activity.getResources().getDrawable(
							2130837684));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An explicit "data" extra overrides the remembered tab.
		String data = getActivity().getIntent().getStringExtra("data");
		if (data != null)
			currentTab = data;
		showTab(currentTab);
		ActivityNavigator.onTabsReady();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(2130903119,
				container, false);
		this.messageBadge = ((ImageView) this.rootView
				.findViewById(R.id.messsage_new_badge));
		this.homeTabView = this.rootView.findViewById(R.id.tab_home);
		this.bbsTabView = this.rootView.findViewById(R.id.tab_bbs);
		this.userTabView = this.rootView.findViewById(R.id.tab_user_center);
		this.tabWidget = ((TabWidget) rootView.findViewById(R.id.tabs));
		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.homeTabView.setOnClickListener(this.tabClickListener);
		this.bbsTabView.setOnClickListener(this.tabClickListener);
		this.userTabView.setOnClickListener(this.tabClickListener);
		// The badge is passed to AvatarLoader on every resume when its view was found.
		if (this.messageBadge != null)
			AvatarLoader.loadAvatarDefault(this.messageBadge);
	}

	/**
	 * Created with this instance, so it exists before onResume attaches it.
	 */
	public View.OnClickListener tabClickListener = new TabClickListener(this);

}
