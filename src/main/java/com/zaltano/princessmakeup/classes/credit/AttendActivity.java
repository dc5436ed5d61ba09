/*
 * Shows the daily check-in screen. onCreate binds the day counters, tip and credit views and
 * attaches three click listeners: one opens a forum thread, one submits the check-in and one opens
 * the shake screen. Each onResume starts an AttenInfoLoader over the shared attendService holder,
 * and AttendDataCallback then copies the loaded values into this activity's fields and views. The
 * listeners and callbacks in this package read and write those package-visible fields, above all
 * attendStatus.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.checkin.AttenInfoHolder;
import com.zaltano.princessmakeup.checkin.AttenInfoLoader;

/**
 * 每日签到
 */
public class AttendActivity extends BaseActivity{
	TextView totalDaysText, concatDaysText, tipText, creditText;																																									//总签到 天数、连续签到、签到提示、积分详情
	Button attendButton;
	private Button shakeButton;
	private TextView threadLinkText;
	AttenInfoHolder attendService = new AttenInfoHolder();
	/**
	 * "1" is read as already checked in today by the button listener and both callbacks. It starts
	 * as "0" until the load finishes.
	 */
	String attendStatus = "0";
	/**
	 * AttendDataCallback fills these. After a check-in, AttendResponseCallback shows them plus
	 * one, or plus preTodayPoints, without changing them.
	 */
	int preTodayPoints = 0,preTomorrowPoints = 0, totalCount = 0, concatCount = 0, todayCount = 0, credit = 0;
	@Override
	public final void showTitle() {}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendance);
		attendButton = (Button) findViewById(R.id.attendButton);
		shakeButton = (Button) findViewById(R.id.shakeButton);
		threadLinkText = (TextView) findViewById(R.id.textThreadLink);
		totalDaysText = (TextView) findViewById(R.id.totalDaysText);
		concatDaysText = (TextView) findViewById(R.id.concatDaysText);
		tipText = (TextView) findViewById(R.id.tipText);
		creditText = (TextView) findViewById(R.id.creditText);
		threadLinkText.setOnClickListener(new AttendBbsClickListener(this));
		attendButton.setOnTouchListener(TouchEffects.pressListener);
		attendButton.setClickable(false);
		attendButton.setOnClickListener(new AttendButtonClickListener(this));
		shakeButton.setOnTouchListener(TouchEffects.pressListener);
		shakeButton.setOnClickListener(new ShakeLaunchClickListener(this));
	}
	@Override
	public void onResume() {
		super.onResume();
		// The load runs on every resume, so the counters are refreshed each time the screen comes
		// back to the foreground.
		AttendDataCallback attendCallBack = new AttendDataCallback(this);
		AttenInfoLoader infoLoader = new AttenInfoLoader(this.attendService,attendCallBack);
		infoLoader.execute(100);																																				//初始化
	}
}
