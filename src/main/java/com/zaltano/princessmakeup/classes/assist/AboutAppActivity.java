/*
 * Builds the about-app screen, a column of rows that each trigger an action. Most rows share one
 * click listener that chooses the action by view id, while the share and app-list rows get their
 * own listeners. The update row shows the current version, is hidden when updates are disabled,
 * and shows a tip when a forced update is pending. The app-list row is hidden for some
 * distribution channels. On each resume, the share image URL is read again from config and
 * preloaded so the share listener can find a cached file, and the scroll view returns to the top.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.UpdateInfoHolder;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.config.PrefsStore;

public class AboutAppActivity extends BaseActivity {

	private RelativeLayout aboutLayout;
	private RelativeLayout contactLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout cacheLayout;
	private RelativeLayout updateLayout;
	private View marketView;
	private View shareView;

	String shareImageUrl = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_app);

		aboutLayout = (RelativeLayout) findViewById(R.id.about_content);
		contactLayout = (RelativeLayout) findViewById(R.id.contact_content);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_content);
		cacheLayout = (RelativeLayout) findViewById(R.id.cache_content);
		updateLayout = (RelativeLayout) findViewById(R.id.update_content);
		shareView = findViewById(R.id.share_txt);
		marketView = findViewById(R.id.market_score);

		TextView updatePromptText = (TextView) updateLayout
				.findViewById(R.id.update_current_version_txtholder);
		// The label is followed by the app's current version in parentheses.
		updatePromptText.setText("检测更新"
				+ "(" + Cosmeapp.getInstance().getVersion() + ")");

		aboutLayout.setOnClickListener(clickListener);
		contactLayout.setOnClickListener(clickListener);
		feedbackLayout.setOnClickListener(clickListener);
		cacheLayout.setOnClickListener(clickListener);
		updateLayout.setOnClickListener(clickListener);
		marketView.setOnClickListener(clickListener);

		Cosmeapp.getInstance();
		// When updates are off, the update row is removed and the cache row is given another
		// background drawable in its place.
		if (!Cosmeapp.isUpdateEnabled()) {
			updateLayout.setVisibility(View.GONE);
			cacheLayout.setBackgroundResource(R.drawable.update_mid);
		}

		shareView.setOnClickListener(new ShareClickListener(this));

		View appView = findViewById(R.id.app_txt);
		appView.setOnClickListener(new OpenAppListListener(this));
		if (UpdateInfoHolder.getInstance().isForceUpdate()) {
			updateLayout.findViewById(R.id.tip_update).setVisibility(
					View.VISIBLE);
		}

		// For these five channel names, the entry that opens the app list is hidden.
		if (Cosmeapp.getInstance().getChannel().equals("anzhi")
				|| Cosmeapp.getInstance().getChannel().equals("CoolPad")
				|| Cosmeapp.getInstance().getChannel().equals("gfan")
				|| Cosmeapp.getInstance().getChannel().equals("wandoujia")
				|| Cosmeapp.getInstance().getChannel().equals("samsung")) {
			appView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		PrefsStore.getInstance();
		// The URL is read on every resume rather than once in onCreate, so a changed config value
		// takes effect when the user comes back. The image loaded here is the one
		// ShareClickListener later looks up with getCachedFile.
		shareImageUrl = PrefsStore.getConfig("share_image_url");
		ImageLoader.getInstance().loadImage(shareImageUrl, ImageLoader.getLoadListener());
        ((ScrollView)findViewById(R.id.main)).smoothScrollTo(0, 0);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// The back key finishes the screen and consumes the event; all other keys go to the base
		// class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Field initializers run when the object is constructed, so this listener already exists when
	 * onCreate attaches it to the rows.
	 */
	public View.OnClickListener clickListener = new AboutAppClickListener(this);

	@Override
	public final void showTitle() {
		// The title bar's left button finishes this activity.
		titleBar.setListener(new AboutExitListener(this));
	}

	/**
	 * Feedback is written as an e-mail to the team's address, in the mail app the user picks.
	 */
	static final class FeedbackManager {

		static void startFeedback() {
			// The current activity comes from AppContext, not from an AboutAppActivity instance,
			// so the mail chooser opens over whatever screen is in front. ACTION_SENDTO with a
			// mailto URI limits the handlers to mail apps. The subject is the app name, a space,
			// then the feedback string.
			Activity activity = AppContext.getCurrentActivity();
			Intent intent = new Intent(Intent.ACTION_SENDTO,
					Uri.parse("mailto:" + activity.getString(R.string.contact_email)));
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)
					+ " " + activity.getString(R.string.feedback));
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
		}
	}

}
