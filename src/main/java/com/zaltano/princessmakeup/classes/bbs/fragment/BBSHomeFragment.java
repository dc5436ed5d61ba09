/*
 * Runs a forum home screen with two tabs, threads (1) and groups (2). Selecting a tab shows its
 * list, hides the other, recolours the tab titles, restyles the two side buttons and slides a
 * quarter-width indicator beneath it. onCreateView binds every view, and onActivityCreated then
 * wires the click listeners and reapplies the saved tab, so it depends on those fields being set.
 * Tab number and scroll position live in static fields, so they outlast the fragment. onPause
 * records the visible list's scroll, and onResume either restores it or jumps to the top before
 * refreshing that list.
 */
package com.zaltano.princessmakeup.classes.bbs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.animation.AnimationEndAdapter;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.bbs.BBSDarenListActivity;
import com.zaltano.princessmakeup.classes.bbs.views.UBBSGroupList;
import com.zaltano.princessmakeup.classes.bbs.views.UBBSHomeExtendList;
import com.zaltano.princessmakeup.classes.bbs.views.UBBSThreadList;
import com.zaltano.princessmakeup.request.MyGroupListState;
import com.zaltano.princessmakeup.request.MyThreadListState;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.AttrResolver;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.storage.prefs.FriendlyPrefs;

public class BBSHomeFragment extends BaseFragment {
    private View rootView;
    UBBSThreadList threadList;
    UBBSGroupList groupList;
    UBBSHomeExtendList extendList;
    private TextView groupTabView;
    private TextView threadTabView;
    private View indicator;
    private Button threadTabButton;
    private Button groupTabButton;
    /**
     * Static, so shared by every instance and kept while the process lives; a new fragment reopens
     * on the last tab at the last scroll spot.
     */
    private static int savedPosition = 0;
    private static int savedOffset = 0;
    /**
     * 1 selects threads and 2 groups; onPause and onResume treat any value but 2 as threads.
     */
    private static int currentTab = 1;
    private View extendButton;
    private View darenButton;

    /**
     * Visibility is switched before animateIndicator runs, and that method reads groupList's
     * visibility to find the start slot, so the slide here starts at slot 2 and ends at slot 1;
     * moving these lines would change where the indicator starts.
     */
    private void selectThreadTab(int duration) {
        AppDialogs.showView(R.id.buttonDaren);
        // Attribute 3 supplies the background the group button gets below, on the tab where
        // clicking that button reloads page 1 through onDarenClick.
        int refreshBackground = AttrResolver.getResourceIdFromAttr(this.getActivity(),
                R.styleable.MyTheme, 3);
        AttrResolver.getResourceIdFromAttr(this.getActivity(),
                R.styleable.MyTheme, 18);
        int selectedColor = AttrResolver.getColorFromAttr(this.getActivity(),
                R.styleable.MyTheme, 25);
        int normalColor = AttrResolver.getColorFromAttr(this.getActivity(),
                R.styleable.MyTheme, 12);
        this.threadTabView.setTextColor(selectedColor);
        this.groupTabView.setTextColor(normalColor);
        this.threadList.setVisibility(View.VISIBLE);
        this.groupList.setVisibility(View.GONE);
        currentTab = 1;
        this.animateIndicator(currentTab, duration);
        // Any failure restyling the buttons is printed and ignored; the list and tab state already
        // changed above stay in place.
        try {
            this.threadTabButton.setBackgroundResource(2130837522);
            this.groupTabButton.setBackgroundResource(refreshBackground);
            this.groupTabButton.setText("刷新");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Slides the tab indicator (a quarter of the screen wide) to the given tab
    private void animateIndicator(int tab, int duration) {
        // Integer division, so remainder pixels are dropped; the indicator width set in
        // onActivityCreated uses the same quarter.
        int tabWidth = DisplayUtils.getScreenWidth() / 4;
        int fromTab = 2;
        if (this.groupList.getVisibility() == View.VISIBLE)
            fromTab = 1;
        // Example: a 1080 px screen gives tabWidth = 270; with threads visible fromTab = 2, so it runs
        // from 540 to 540 + (1 - 2) * 270 = 270.
        int fromX = tabWidth * fromTab;
        TranslateAnimation slide = new TranslateAnimation(fromX,
                fromX + (tab - fromTab) * tabWidth, 0.0F, 0.0F);
        // Keeps the indicator at the end position after the slide; without it the view would snap
        // back to its layout position.
        slide.setFillAfter(true);
        // A duration of 0, as passed during setup, places the indicator at once.
        slide.setDuration(duration);
        // Image loading resumes when the indicator stops.
        slide.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ImageLoader.getInstance().resume();
            }
        });
        indicator.startAnimation(slide);
        // Image loading is paused for the length of the slide.
        ImageLoader.getInstance().pause();
    }

    /**
     * Mirror of selectThreadTab: groupList is already visible when animateIndicator runs, so the
     * slide goes from slot 1 to slot 2, e.g. 270 to 540 on a 1080 px screen; buttonDaren is hidden
     * on this tab.
     */
    private void selectGroupTab(int duration) {
        AppDialogs.hideView(R.id.buttonDaren);
        AttrResolver.getResourceIdFromAttr(
                this.getActivity(), R.styleable.MyTheme, 19);
        AttrResolver.getResourceIdFromAttr(
                this.getActivity(), R.styleable.MyTheme, 18);
        int selectedColor = AttrResolver.getColorFromAttr(this.getActivity(),
                R.styleable.MyTheme, 25);
        int normalColor = AttrResolver.getColorFromAttr(this.getActivity(),
                R.styleable.MyTheme, 12);
        this.threadTabView.setTextColor(normalColor);
        this.groupTabView.setTextColor(selectedColor);
        this.threadList.setVisibility(View.GONE);
        this.groupList.setVisibility(View.VISIBLE);
        currentTab = 2;
        this.animateIndicator(currentTab, duration);
        try {
            this.threadTabButton.setBackgroundResource(2130837522);
            this.groupTabButton.setBackgroundResource(2130838040);
            this.groupTabButton.setText("达人");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // threadTabButton toggles the extend list, while groupTabButton and darenButton both go to
        // onDarenClick, whose action depends on which list is visible.
        this.threadTabButton.setOnClickListener(new ExtendToggleListener(this));
        this.groupTabButton.setOnClickListener(new DarenButtonListener(this));
        this.extendButton.setOnClickListener(new ExtendButtonListener(this));
        this.darenButton.setOnClickListener(new DarenLinkListener(this));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.indicator
                .getLayoutParams();
        // Sizes the indicator to one quarter of the screen, the same slot width animateIndicator
        // moves it by.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth() / 4.0D);
        this.indicator.setLayoutParams(layoutParams);
        this.animateIndicator(currentTab, 0);
        // Reapplies the tab kept in currentTab with zero duration, so a recreated fragment shows
        // it at once without a slide.
        if (currentTab == 2) {
            selectGroupTab(0);
        } else if (currentTab == 1) {
            selectThreadTab(0);
        }
        // Tab title clicks are wired only after the initial tab has been applied.
        this.threadTabView.setOnClickListener(new ThreadTabListener(this));
        this.groupTabView.setOnClickListener(new GroupTabListener(this));
    }

    /**
     * Decides by threadList visibility, not currentTab: on the thread tab it reloads page 1, on
     * the group tab it opens BBSDarenListActivity.
     */
    public final void onDarenClick() {
        if (threadList.getVisibility() == View.VISIBLE) {
            threadList.loadPage(1);
        } else {
            Intent intent = new Intent(this.getActivity(),
                    BBSDarenListActivity.class);
            this.getActivity().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every view field stays null until this runs; onActivityCreated, onPause and onResume all
        // dereference them.
        rootView = inflater.inflate(R.layout.fragment_bbs, container, false);
        extendList = ((UBBSHomeExtendList) rootView
                .findViewById(R.id.extendList));
        threadTabView = (TextView) rootView.findViewById(R.id.threadTab);
        groupTabView = ((TextView) rootView.findViewById(R.id.groupTab));
        threadList = ((UBBSThreadList) rootView.findViewById(R.id.threadList));
        groupList = ((UBBSGroupList) rootView.findViewById(R.id.groupList));
        indicator = rootView.findViewById(R.id.indicator);
        threadTabButton = ((Button) rootView.findViewById(R.id.buttonThread));
        groupTabButton = ((Button) rootView.findViewById(R.id.buttonGroup));
        extendButton = rootView.findViewById(R.id.buttonExtend);
        darenButton = rootView.findViewById(R.id.buttonDaren);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // initFooter's result is used as the ListView whose scroll is read; the group list's
            // replaces it when currentTab is 2.
            ListView listView = this.threadList.initFooter();
            if (currentTab == 2) {
                listView = this.groupList.initFooter();
            }
            savedPosition = listView.getFirstVisiblePosition();
            // The first child's top is its pixel offset, negative when partly scrolled off, e.g.
            // row 5 shifted up 40 px gives savedPosition 5 and savedOffset -40; an empty list
            // keeps the older offset.
            if (listView.getCount() > 0) {
                View v = listView.getChildAt(0);
                savedOffset = v != null ? v.getTop() : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreScrollPosition() {
        try {
            ListView listView = this.threadList.initFooter();
            if (currentTab == 2) {
                listView = this.groupList.initFooter();
            }
            // Restores only when the saved row still exists, e.g. savedPosition 12 with 10 rows
            // leaves the list where it is.
            if (listView.getCount() > savedPosition) {
                listView.setSelectionFromTop(savedPosition, savedOffset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mark both index lists stale when they were last loaded more than three minutes ago
        if (FriendlyPrefs.getInstance().isOlderThan("BBS_INDEX_LIST", 1000 * 60 * 3)) {
            MyThreadListState.markStale();
            MyGroupListState.markStale();
            // The key is stamped only inside this branch, so the three-minute window runs from the
            // last time both lists were marked stale.
            FriendlyPrefs.getInstance().recordTime("BBS_INDEX_LIST");
        }
        // A list flagged for refresh jumps to the top instead of the saved spot; either way
        // refresh is then called on the current tab's list.
        if (currentTab == 2) {
            if (!MyGroupListState.needsRefresh()) {
                restoreScrollPosition();
            } else {
                this.groupList.setSelectionFromTop(0, 0);
            }
            this.groupList.refresh();
        } else {
            if (!MyThreadListState.needsRefresh()) {
                restoreScrollPosition();
            } else {
                this.threadList.setSelectionFromTop(0, 0);
            }
            this.threadList.refresh();
        }
    }

    /**
     * Returns early when threads are already shown, so repeated taps don't replay the 300 ms
     * slide.
     */
    public final void showThreads() {
        if (currentTab == 1) {
            return;
        }
        selectThreadTab(300);
    }

    public final void showGroups() {
        if (currentTab == 2) {
            return;
        }
        selectGroupTab(300);
    }
}
