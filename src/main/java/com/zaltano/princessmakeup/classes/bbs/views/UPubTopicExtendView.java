/*
 * Provides the bottom bar for adding attachments to a new topic, with image, camera and product
 * buttons and count badges on the first two. Callers get the buttons through getters and set their
 * own listeners; this view only sets a press effect on the camera button. show makes the bar
 * visible after a 220 ms delay. hide slides the bar down and makes it invisible when the animation
 * ends.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.TouchEffects;

public class UPubTopicExtendView extends LinearLayout{
	private Button firstButton;
	private TextView firstBadge;
	private Button secondButton;
	private TextView secondBadge;
	private Button thirdButton;
	/**
	 * 从下方滑入的显示动画
	 */
	TranslateAnimation showAnimation;
	/**
	 * 向下滑出的隐藏动画
	 */
	private TranslateAnimation hideAnimation;
	public UPubTopicExtendView(Context context) {
		super(context);
		initView();
	}
	public UPubTopicExtendView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.u_bbs_view_pub_topic_extend,this);
		//取得控件元素id
		firstButton=(Button)findViewById(R.id.v_pub_topic_image);
		secondButton=(Button)findViewById(R.id.v_pub_topic_camera);
		thirdButton=(Button)findViewById(R.id.v_pub_topic_add_product_info);
		firstBadge=(TextView)findViewById(R.id.u_bbs_view_pub_topic_extend_first_badge);
		secondBadge=(TextView)findViewById(R.id.u_bbs_view_pub_topic_extend_second_badge);
		// Only the second button gets the shared press effect here.
		secondButton.setOnTouchListener(TouchEffects.pressListener);
		//初始化显示、隐藏动画
		showAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		showAnimation.setDuration(220);
		hideAnimation.setDuration(220);
	}
	public final Button getFirstButton(){
		return firstButton;
	}
	/**
	 * A count of zero or less hides the badge with INVISIBLE, so the badge keeps its space; a
	 * positive count is shown as its number.
	 */
	public final void setFirstBadge(int count){
		if(count<=0){
			firstBadge.setVisibility(View.INVISIBLE);
		}else{
			firstBadge.setVisibility(View.VISIBLE);
			firstBadge.setText(""+count);
		}
	}
	public final Button getSecondButton(){
		return secondButton;
	}
	public final void setSecondBadge(int count){
		if(count<=0){
			secondBadge.setVisibility(View.INVISIBLE);
		}else{
			secondBadge.setVisibility(View.VISIBLE);
			secondBadge.setText(""+count);
		}
	}
	public final Button getThirdButton(){
		return thirdButton;
	}
	/**
	 * isShowing stays false until the delayed runnable runs, so calling show again within 220 ms
	 * posts a second runnable.
	 */
	public final void show(){
		if(!isShowing()){
			// ActivityStats.onPageEnd is called at once, before the delayed visibility change.
			ActivityStats.onPageEnd();
			//延迟显示
			AppContext.getHandler().postDelayed(new Runnable(){
				@Override
				public void run() {
					//调用父类方法，View
					UPubTopicExtendView.super.setVisibility(View.VISIBLE);
				}
			}, 220);
		}
	}
	public final void hide(){
		if (isShowing()){
			// A new listener replaces any earlier one on the shared animation, and the view
			// becomes INVISIBLE only once the 220 ms slide-down ends.
			hideAnimation.setAnimationListener(new AnimationListener(){
				@Override
				public void onAnimationEnd(Animation animation) {
					UPubTopicExtendView.this.setVisibility(View.INVISIBLE);
				}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationStart(Animation animation) {}
			});
			UPubTopicExtendView.this.startAnimation(hideAnimation);
		}
	}
	public final boolean isShowing(){
		return UPubTopicExtendView.this.getVisibility()==View.VISIBLE;
	}
}
