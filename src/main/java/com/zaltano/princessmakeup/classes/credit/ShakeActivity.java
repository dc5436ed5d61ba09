/*
 * Runs the shake screen. onCreate binds the views, loads the shake list and count through
 * shakeCounter with ShakeDataCallback, and registers ShakeSensorListener on a ShakeDetector. When
 * that listener accepts a shake, it calls startShaking, which locks, animates and after one second
 * runs ShakeResultRunnable, which calls requestShake. requestShake either shows the current info
 * again or loads a new result through ShakeResultCallback, and the lock is released later by that
 * callback or by a delayed reset runnable. New results are put first in pendingList and copied
 * into displayedList when the drawer opens.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.credit.adapter.UShakeResultAdapter;
import com.zaltano.princessmakeup.classes.credit.views.UShakeResult;
import com.zaltano.princessmakeup.events.ShakeDetector;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.SoundPlayer;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.checkin.CheckInData;
import com.zaltano.princessmakeup.checkin.ShakeListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇
 */
public class ShakeActivity extends BaseActivity{
	/**
	 * Adapter over displayedList. ClearHistoryRunnable refills that list and notifies this
	 * adapter.
	 */
	UShakeResultAdapter historyAdapter;
	Vibrator vibrator;
	SlidingDrawer drawer;
	UShakeResult shakeResultView;
	/**
	 * startShaking stops the detector, and the load callbacks or requestShake start it again, so
	 * sensor events are ignored while a result is pending.
	 */
	ShakeDetector shakeDetector = null;
	TextView remainingShakesText;
	Button drawerToggleButton;
	private View drawerHandleView;
	private ListView historyList;
	private RelativeLayout topLayout,bottomLayout;
	private ImageView shakeImage;
	/**
	 * This is the same list instance given to the adapter in onCreate, so it is changed in place
	 * and not reassigned.
	 */
	List displayedList = new ArrayList();
	/**
	 * ShakeDataCallback replaces this list with the loaded list. ShakeResultCallback inserts new
	 * results at index 0, so the newest comes first.
	 */
	List pendingList = new ArrayList();
	CheckInData shakeService = new CheckInData();
	final ShakeListHolder shakeCounter = new ShakeListHolder();
	/**
	 * Time in ms of the last accepted shake; ShakeSensorListener ignores shakes within 1500 ms of
	 * it.
	 */
	long lastShakeTime = 0;
	/**
	 * Lock checked by ShakeSensorListener. startShaking and the callbacks' onStart set it; their
	 * onFinish or the 500 ms reset runnables clear it.
	 */
	boolean shakeInProgress = false;
	@Override
	public final void showTitle() {
		// The title bar's buttons are routed to BackDialogListener.
		titleBar.setListener(new BackDialogListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake);
		SoundPlayer.initSounds(this);
		vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
		shakeImage = (ImageView) findViewById(R.id.shakeImage);
		remainingShakesText = (TextView)findViewById(R.id.remainingShakesText);
		drawerToggleButton =  (Button)findViewById(R.id.drawerToggleButton);
		topLayout = (RelativeLayout)findViewById(R.id.topLayout);
		bottomLayout = (RelativeLayout)findViewById(R.id.bottomLayout);
		drawer = (SlidingDrawer)findViewById(R.id.shakeResultDrawer);
		drawerHandleView = findViewById(R.id.drawerHandle);
		shakeResultView = (UShakeResult)findViewById(R.id.shakeResultView);
		shakeResultView.setMode(UShakeResult.MODE_SIMPLE);
		historyList = (ListView)findViewById(R.id.shakeHistroyList);
		historyAdapter = new UShakeResultAdapter(this, displayedList);
		historyList.setAdapter(historyAdapter);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shakeImage.getLayoutParams();
		// Raises the image by one eighteenth of the screen height minus the status bar. For
		// example, 1920 px with a 60 px bar gives 1860 / 18.0 = 103.3, which truncates to a top
		// margin of -103.
		layoutParams.setMargins(0, -(int) ((DisplayUtils.getScreenHeight() - DisplayUtils.getStatusBarHeight(this)) / 18.0), 0, 0);
		shakeImage.setLayoutParams(layoutParams);
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		shakeCounter.load(new ShakeDataCallback(this));
		// The loading images and the result card start hidden, and startShaking shows the images
		// again.
		AppDialogs.hideView(R.id.shakeTopLayoutLoadingImage);
		AppDialogs.hideView(R.id.shakeBottomLayoutLoadingImage);
		shakeResultView.setVisibility(View.GONE);
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setOnShakeListener(new ShakeSensorListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where onCreate stopped before the detector was made.
		if (shakeDetector != null) {
		shakeDetector.stop();
		}
	}
	public void shake_activity_back(View view){
		finish();
	}
	/**
	 * The top half moves up 35% of its own height from 0 to 300 ms, holds through a zero-distance
	 * step until 700 ms, then moves back down 35% by 1000 ms, and the bottom half mirrors it. The
	 * set composes its children, so the halves end where they started, at the same 1000 ms that
	 * startShaking waits before requesting a result.
	 */
	private void playSplitAnimation() {
		AnimationSet topAnimationStep1;

		topAnimationStep1 = new AnimationSet(true);
		TranslateAnimation topAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, (float) -0.35);
		topAnim1.setFillAfter(true);
		topAnim1.setDuration(300);

		// This zero-distance step only fills the 400 ms pause between the two moves.
		TranslateAnimation topAnim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F);
		topAnim2.setDuration(400);

		TranslateAnimation topAnim3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, (float) 0.35);
		topAnim3.setDuration(300);

		// set animation arrivle time
		topAnim2.setStartOffset(300);
		topAnim3.setStartOffset(700);

		// combine animations
		topAnimationStep1.addAnimation(topAnim1);
		topAnimationStep1.addAnimation(topAnim2);
		topAnimationStep1.addAnimation(topAnim3);
		topLayout.startAnimation(topAnimationStep1);

		// animation for bottomLayout
		AnimationSet bottomAnimationStep1;
		bottomAnimationStep1 = new AnimationSet(true);
		TranslateAnimation bottomAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, (float) 0.35);
		bottomAnim1.setDuration(300);

		TranslateAnimation topAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F);
		topAnim.setDuration(400);

		TranslateAnimation bottomAnim3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, (float) -0.35);
		bottomAnim3.setDuration(300);

		// set animation arrivle time
		topAnim.setStartOffset(300);
		bottomAnim3.setStartOffset(700);

		// combine animations
		bottomAnimationStep1.addAnimation(bottomAnim1);
		bottomAnimationStep1.addAnimation(topAnim);
		bottomAnimationStep1.addAnimation(bottomAnim3);

		bottomLayout.startAnimation(bottomAnimationStep1);
	}
	/**
	 * lastShakeTime and shakeInProgress are set and the detector is stopped before anything else
	 * happens, so ShakeSensorListener cannot start a second shake while this one waits for its
	 * result.
	 */
	public final void startShaking() {
		shakeResultView.setVisibility(View.GONE);
		AppDialogs.showView(R.id.shakeTopLayoutLoadingImage);
		AppDialogs.showView(R.id.shakeBottomLayoutLoadingImage);
		shakeResultView.setVisibility(View.GONE);
		lastShakeTime = System.currentTimeMillis();
		shakeInProgress = true;
		playSplitAnimation();
		SoundPlayer.playSound(currentActivity,1,0);
		shakeDetector.stop();
		// Runs ShakeResultRunnable after 1000 ms on the calling thread's looper.
		Handler handler = new Handler();
		Runnable runnable = new ShakeResultRunnable(this);
		handler.postDelayed(runnable, 1000);
	}
	/**
	 * When shakeCounter's count is 0 and shakeService reports no shakes left, it shows that
	 * service's info again without a new load, using getOrCreateInfoForUpdate when offline and
	 * getOrCreateInfo when online. Otherwise it resets shakeService and loads a fresh result, and
	 * ShakeResultCallback shows it.
	 */
	public final void requestShake() {
		if (shakeCounter.getCount() == 0) {
			if (shakeService.getLastCount() == 0) {
				if (!HttpUtil.isNetworkAvailable(this))
					shakeService.getOrCreateInfoForUpdate();
				else
					shakeService.getOrCreateInfo();
				shakeDetector.start();
				SoundPlayer.playSound(currentActivity,3,0);
				shakeResultView.setVisibility(View.VISIBLE);
				shakeResultView.bind(shakeService.getInfo());
				remainingShakesText.setText("今天还能摇"+shakeService.getLastCount()+"次");
				// The lock is held 500 ms more, the length of the drop animation, before shakes
				// count again.
				AppContext.getHandler().postDelayed(new ResetShakeLockRunnable(this), 500);
				animateResultDrop();
			}
		}
		else {
			if (shakeService == null) {
				shakeService = new CheckInData();
			}
			// ShakeResultCallback later reads getInfo() from this same object after the load.
			shakeService.reset();
			shakeService.load(new ShakeResultCallback(this));
		}
	}
	/**
	 * Slides the result view down from a third of the screen height above its place over 500 ms.
	 * The division happens first, so 1920 px gives 1920 / 9 = 213, times 3 is 639, for an offset
	 * of -639 instead of -640.
	 */
	public final void animateResultDrop() {
		int offset = -(DisplayUtils.getScreenHeight() / 9 * 3);
		TranslateAnimation animation = new TranslateAnimation(0, 0, offset, 0);
		animation.setFillAfter(true);
		animation.setDuration(500);
		shakeResultView.startAnimation(animation);
	}
	/**
	 * Only replays the split animation, with no lock, sound or request.
	 */
	public void linshi(View view){
		playSplitAnimation();
	}
	@Override
	public void onBackPressed() {
		// Back closes an open drawer first; only when the drawer is closed does the screen itself
		// go back.
		if (drawer.isOpened()) {
			drawer.close();
		} else {
			super.onBackPressed();
		}
	}
}
