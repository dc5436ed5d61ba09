/*
 * Provides the image editor panel for a new topic: a horizontal image list, cancel and edit
 * buttons and a title. It forwards attachment and listener calls to UPubTopicImageListView. The
 * edit button's label works as the editing state: enterEditMode and exitEditMode set it, and
 * isFinished reads it back. show resets the label and makes the panel visible after a 220 ms
 * delay. hide slides the inner panel down and makes the whole view invisible when that animation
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.adapter.model.ImageAttachment;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;

import java.util.List;

public class UPubTopicImageEditView extends LinearLayout{
	/**
	 * 从下方滑入的显示动画
	 */
	TranslateAnimation showAnimation;
	/**
	 * 向下滑出的隐藏动画
	 */
	private TranslateAnimation hideAnimation;
	View panelView;
	private TextView titleView;
	UPubTopicImageListView imageList;
	private Button cancelButton;
	private Button editButton;
	/**
	 * The value 2 marks the default mode; resetMode restores it and isDefaultMode tests for it.
	 */
	private int mode = 2;
	
	public UPubTopicImageEditView(Context context) {
		super(context);
		initView();
	}
	public UPubTopicImageEditView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.u_bbs_view_pub_topic_image_edit,this);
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
		//取得id
		imageList=(UPubTopicImageListView)findViewById(R.id.u_bbs_view_pub_topic_image_edit_image_list);
		panelView=findViewById(R.id.u_bbs_view_pub_topic_image_edit_panel);
		
		titleView=(TextView)findViewById(R.id.u_bbs_view_back_title);
		cancelButton=(Button)findViewById(R.id.u_bbs_view_pub_topic_image_edit_cancel_button);
		editButton=(Button)findViewById(R.id.u_bbs_view_pub_topic_image_edit_edit_button);
		//设置touchlistener
		cancelButton.setOnTouchListener(TouchEffects.pressListener);
		editButton.setOnTouchListener(TouchEffects.pressListener);
		// The cast requires the list's parent in the layout to be a FrameLayout. Its height is set
		// to a quarter of the screen width, e.g. 270 px on a 1080 px screen.
		FrameLayout.LayoutParams p=(FrameLayout.LayoutParams) imageList.getLayoutParams();
		//高度设置为屏幕宽度的1/4
		p.height=(int) (DisplayUtils.getScreenWidth()/4.0);
		imageList.setLayoutParams(p);
		//空面板点击事件
		panelView.setOnClickListener(new ImageEditEmptyClickListener(this));
		//编辑按键
		editButton.setOnClickListener(new ImageEditToggleListener(this));
		titleView.setOnClickListener(new ImageEditActionListener(this));
	}
	/**
	 * Only this and the field initialiser write mode here, so mode stays 2 unless other code
	 * changes it.
	 */
	public final void resetMode(){
		this.mode=2;
	}
	public final void bindImages(ImageAttachment attachment){
		//绑定图集
		imageList.addItem(attachment);
	}
	public final void addItem(ImageListChangeListener listener){
		//追加选择目标list
		imageList.setChangeListener(listener);
	}
	public final void setItems(List list){
		//设定目标list
		imageList.setItems(list);
	}
	public final void replaceImages(ImageAttachment newAttachment){
		//清空list,设定新图片
		imageList.clear();
		imageList.addItem(newAttachment);
	}
	/**
	 * True while mode is 2.
	 */
	public final boolean isDefaultMode(){
		return 2 == this.mode;
	}
	public final Button getCancelButton(){
		return cancelButton;
	}
	public final List getImages(){
		return imageList.getItems();
	}
	public final void show(){
		if(!isShowing()){
			// Each show starts with list editing disabled and the button labelled "编辑", whatever
			// state the last session ended in.
			this.enterEditMode();
			AppContext.getHandler().postDelayed(new Runnable(){
				@Override
				public void run() {
					//调用父类方法，View
					UPubTopicImageEditView.super.setVisibility(View.VISIBLE);
				}
			}, 220);
		}
	}
	/**
	 * Disables editing on the list and labels the button "编辑"; isFinished then returns false.
	 */
	public final void enterEditMode(){
		imageList.disableEditing();
		editButton.setText("编辑");
		editButton.setBackgroundResource(R.drawable.u_pub_topic_image_closebutton_admin);
	}
	public final void exitEditMode(){
		imageList.enableEditing();
		editButton.setText("完成");
		editButton.setBackgroundResource(R.drawable.u_pub_topic_image_closebutton_edit);
	}
	/**
	 * True only after exitEditMode, because it compares the button text with the "完成" label that
	 * exitEditMode sets.
	 */
	public final boolean isFinished(){
		return editButton.getText().equals("完成");
	}
	public final void hide(){
		if (isShowing()){
			hideAnimation.setAnimationListener(new AnimationListener(){
				@Override
				public void onAnimationEnd(Animation animation) {
					UPubTopicImageEditView.this.setVisibility(View.INVISIBLE);
				}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationStart(Animation animation) {}
			});
			// Only the inner panel slides down, but when the animation ends the whole view becomes
			// INVISIBLE.
			panelView.startAnimation(hideAnimation);
		}
	}
	/**显示状态*/
	public final boolean isShowing(){
		return UPubTopicImageEditView.this.getVisibility()==View.VISIBLE;
	}
}
