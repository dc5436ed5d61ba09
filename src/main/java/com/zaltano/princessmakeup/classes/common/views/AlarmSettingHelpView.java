/*
 * Overlay that inflates the alarm help layout, slides its panel in on show() and out on hide(),
 * and records in IndexPrefs whether it should open by itself next time. isAutoOpenEnabled reads
 * the ALARM_HELP_AUTO_OPEN flag that the dismiss handlers write. The tip text, help text, panel
 * and skip button all hide the overlay and store false there, while the confirm button only hides
 * it. The show and hide guards check nothing but this view's own visibility.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

public class AlarmSettingHelpView extends LinearLayout{
	private View panel;
	private TextView tipText;
	private Animation showAnimation;
	private Button confirmButton;
	private Animation hideAnimation;
	private Button skipButton;
	private TextView helpText;

	public AlarmSettingHelpView(Context context){
		super(context);
		initViews();
	}

	public AlarmSettingHelpView(Context context,AttributeSet attrs){
		super(context,attrs);
		initViews();
	}
	
	/**
	 * Reads ALARM_HELP_AUTO_OPEN through getBooleanTrue; the only writes in this class store
	 * false.
	 */
	public static boolean isAutoOpenEnabled(){
		return IndexPrefs.getInstance().getBooleanTrue("ALARM_HELP_AUTO_OPEN");
	}
	private void initViews(){
		LayoutInflater.from(super.getContext()).inflate(R.layout.alarm_setting_help,this);
		setOnClickListener(new AlarmHelpClickListener(this));
		panel = findViewById(R.id.alarm_help_panel);
		confirmButton = (Button)findViewById(R.id.common_confirm_button);
		skipButton = (Button)findViewById(R.id.skip_help);
		helpText = (TextView)findViewById(R.id.helpTextView);
		skipButton.setOnTouchListener(TouchEffects.pressListener);
		confirmButton.setOnTouchListener(TouchEffects.pressListener);
		tipText = (TextView) findViewById(R.id.alarm_clock_tip);
		helpText.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				hide();
				IndexPrefs.getInstance().putBoolean("ALARM_HELP_AUTO_OPEN",false);
			}
		});
		panel.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				hide();
				IndexPrefs.getInstance().putBoolean("ALARM_HELP_AUTO_OPEN",false);
			}
		});
		// Unlike the other handlers, confirming leaves ALARM_HELP_AUTO_OPEN as it is.
		confirmButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				hide();
			}
		});
		skipButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				hide();
				IndexPrefs.getInstance().putBoolean("ALARM_HELP_AUTO_OPEN",false);
			}
		});
		tipText.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				hide();
				IndexPrefs.getInstance().putBoolean("ALARM_HELP_AUTO_OPEN",false);
			}
		});

		loadAnimations();
	}
	/**
	 * New animation objects are loaded on every show and hide, so a run left from the previous
	 * call is never restarted; both are set to 300 ms.
	 */
	private void loadAnimations(){
		showAnimation = AnimationUtils.loadAnimation(super.getContext(),R.anim.slide_down_in);
		hideAnimation = AnimationUtils.loadAnimation(super.getContext(),R.anim.slide_up_out);
		showAnimation.setDuration(300);
		hideAnimation.setDuration(300);
	}

	public final void show(){
		if(!isShown()){
			setVisibility(View.VISIBLE);
			loadAnimations();
			panel.setVisibility(VISIBLE);
			panel.setAnimation(showAnimation);
			showAnimation.start();
		}
	}
	public final void hide(){
		// The animation is attached and started, and then the view and panel are set GONE in the
		// same call.
		if(isShown()){
			loadAnimations();
			panel.setAnimation(hideAnimation);
			hideAnimation.start();
			this.setVisibility(GONE);
			panel.setVisibility(GONE);
		}
	}
	/**
	 * View.isShown() also checks every ancestor. This override checks only this view, so show()
	 * and hide() act on its own visibility even while a parent is hidden.
	 */
	@Override
	public boolean isShown(){
		return getVisibility() == View.VISIBLE;
	}
}
