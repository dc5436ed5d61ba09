/*
 * Provides the forum home menu: an overlay whose panel slides down from above on show. Nine menu
 * items and a back view all share one HomeMenuClickListener, which is built with this view and
 * tells them apart. Both show and hide depend on an overridden isShown that only checks this
 * view's own visibility.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;

/**首页扩展列表*/
public class UBBSHomeExtendList extends RelativeLayout{
	private View panelView;
	private View backView;
	private View firstItem;
	private View secondItem;
	private View thirdItem;
	private View fourthItem;
	private View fifthItem;
	private View sixthItem;
	private View seventhItem;
	private View eighthItem;
	private View ninthItem;
	/**
	 * Created during field initialisation, before initView runs, so the listener exists by the
	 * time the items are wired to it.
	 */
	public View.OnClickListener clickListener=new HomeMenuClickListener(this);
	/**
	 * 从上方滑入的显示动画
	 */
	private TranslateAnimation showAnimation;
	/**
	 * 向上滑出的隐藏动画
	 */
	private TranslateAnimation hideAnimation;
	public UBBSHomeExtendList(Context context) {
		super(context);
		initView();
	}
	
	public UBBSHomeExtendList(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	/**
	 * The back view uses the same listener as the menu items, so that listener also handles
	 * closing the menu.
	 */
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.u_bbs_view_home_extend_list,this);
		panelView = findViewById(R.id.u_bbs_view_home_extend_panel);
		firstItem = findViewById(R.id.mtv_bbs_daren);
		secondItem = findViewById(R.id.mtv_bbs_mythread);
		thirdItem = findViewById(R.id.mtv_bbs_myreplay);
		fourthItem = findViewById(R.id.mtv_bbs_myzan);
		fifthItem = findViewById(R.id.mtv_bbs_xinshouketang);
		sixthItem = findViewById(R.id.mtv_bbs_daren_shicao);
		seventhItem = findViewById(R.id.mtv_bbs_all_group);
		eighthItem = findViewById(R.id.mtv_bbs_huzhhuaxinde);
		ninthItem = findViewById(R.id.mtv_bbs_caizhuangmiji);
		backView = findViewById(R.id.mtv_hide_home_menu);
		firstItem.setOnClickListener(clickListener);
		secondItem.setOnClickListener(clickListener);
		thirdItem.setOnClickListener(clickListener);
		fourthItem.setOnClickListener(clickListener);
		fifthItem.setOnClickListener(clickListener);
		sixthItem.setOnClickListener(clickListener);
		seventhItem.setOnClickListener(clickListener);
		eighthItem.setOnClickListener(clickListener);
		ninthItem.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
	}
	/**初始化动画*/
	private void initAnimations(){
		// Both animations are rebuilt on every show or hide. Show moves the panel from one
		// panel-height above its place down to its place, and hide does the reverse, each over 300
		// ms.
		showAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0);
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1);
		showAnimation.setDuration(300);
		hideAnimation.setDuration(300);
	}
	/**隐藏*/
	public final void hide(){
		// The hide animation is only assigned to the panel; the overlay and the panel are then set
		// GONE straight away.
		if(isShown()){
			View animationView=panelView;//初始化动画元素
			//动画
			initAnimations();
			//开始动画
			animationView.setAnimation(hideAnimation);
			this.setVisibility(GONE);
			panelView.setVisibility(GONE);
		}
	}
	/**动画显示*/
	public final void show(){
		// The overlay is made visible before the panel, and the slide-in animation is attached
		// after the panel is visible.
		if(!isShown()){
			this.setVisibility(VISIBLE);
			View animationView=panelView;
			initAnimations();
			panelView.setVisibility(View.VISIBLE);
			panelView.setAnimation(showAnimation);
		}
	}
	/**显示状态*/
	@Override
	public boolean isShown(){
		// This replaces View.isShown, which also checks ancestors, so any caller, the framework
		// included, gets only this view's own visibility.
		return this.getVisibility()==View.VISIBLE;
	}
}
