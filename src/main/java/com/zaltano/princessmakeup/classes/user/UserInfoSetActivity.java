/*
 * Edits the signed-in user's profile: name, age, skin type, a profile text, and the avatar and
 * background images handled by AvatarBaseActivity. onCreate binds the views and choosers, then
 * asks AvatarLoader to refresh the user info. fillForm copies stored UserPrefs values into the
 * form and loads both images. submitProfile checks the fields on the UI thread and posts the
 * update to the app's worker handler, and showSaveResult brings the reply back to the UI thread.
 */
package com.zaltano.princessmakeup.classes.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.classes.common.views.ListChooser;
import com.zaltano.princessmakeup.classes.common.views.MyImageView;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.user.views.UserAvatarBgSetView;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.TouchEffects;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSetActivity extends AvatarBaseActivity {
	private UserAvatarBgSetView avatarBgView;
	TextView ageView;
	TextView skinTypeView;
	ListChooser ageChooser;
	ListChooser skinTypeChooser;
	EditText nameInput;
	private EditText profileInput;
	InputMethodManager inputManager;
	private Button saveButton;
	private Button avatarButton;
	/**
	 * Order matters: submitProfile maps the chosen text back to its position plus one, so
	 * reordering changes the submitted code.
	 */
	private final String[] skinTypes = new String[] { "干性肤质", "油性肤质", "中性肤质", "混合性肤质", "敏感性肤质" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set);
		Cosmeapp.getInstance();
		// When a login is needed, no views are bound and the fields stay null.
		if (!Cosmeapp.needsLogin()) {
			avatarBgView = (UserAvatarBgSetView) findViewById(R.id.album_view);
			ageView = (TextView) findViewById(R.id.user_age);
			skinTypeView = (TextView) findViewById(R.id.skin_type);
			avatarButton = (Button) findViewById(R.id.layout_userinfo_logout);

			ageView.setOnClickListener(clickListener);
			skinTypeView.setOnClickListener(clickListener);
			avatarButton.setOnClickListener(clickListener);
			avatarButton.setOnTouchListener(TouchEffects.pressListener);

			inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			ageChooser = (ListChooser) findViewById(R.id.age_picker);
			skinTypeChooser = (ListChooser) findViewById(R.id.skin_picker);
			List<String> values = new ArrayList();
			// Ages 12 to 79 are offered as strings, 68 values in all.
			for (int i = 12; i < 80; i++) {
				values.add(i + "");
			}
			List<String> skinVals = new ArrayList();
			for (int i = 0; i < skinTypes.length; i++) {
				skinVals.add(skinTypes[i]);
			}
			ageChooser.setup(new NicknameCallback(this), values);
			skinTypeChooser.setup(new SignatureCallback(this), skinVals);

			profileInput = (EditText) findViewById(R.id.user_profile);
			nameInput = (EditText) findViewById(R.id.user_email);
			nameInput.setCursorVisible(false);
			nameInput.addTextChangedListener(nameWatcher);
			nameInput.setOnClickListener(new NameEditClickListener(this));
			nameInput.setOnEditorActionListener(new NameEditorActionListener(this));

			saveButton = (Button) findViewById(R.id.user_save);
			saveButton.setOnClickListener(clickListener);
			saveButton.setOnTouchListener(TouchEffects.pressListener);

			// The inherited avatarView and backgroundView are set only when the composite view
			// exists.
			if (avatarBgView != null) {
				avatarView = avatarBgView.getAvatarView();
				backgroundView = (MyImageView) avatarBgView.getBackgroundView();
				avatarBgView.findChildView(R.id.album_pick_button).setOnClickListener(new SubmitClickListener(this));
				avatarBgView.findChildView(R.id.take_photo_button).setOnClickListener(new CancelClickListener(this));
			}

			AvatarLoader.refreshUserInfo(new UserInfoRefreshCallback(this));
			if (getIntent().hasExtra("login_type")) {
				this.saveButton.setVisibility(View.GONE);
			} else {
				this.saveButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	public final void showTitle() {
		titleBar.setTitle("设置");
		titleBar.setListener(new TitleBarClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The soft keyboard is hidden before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key both ends the page statistics and finishes, and the key is still passed
			// to the superclass afterwards.
			ActivityStats.onPageEnd();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		ActivityStats.onPageEnd();
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so these listeners
	 * exist when onCreate registers them even though they are declared below it.
	 */
	private TextWatcher nameWatcher = new CursorToEndWatcher(this);

	protected View.OnClickListener clickListener = new UserInfoClickListener(this);

	public final void submitProfile() {
		if (HttpUtil.isNetworkAvailable(this)) {
			// ageText is read from nameInput and senText from ageView.
			String ageText = nameInput.getText().toString().trim();
			String senText = ageView.getText().toString().trim();
			int skinInd = 0;
			String skinText = skinTypeView.getText().toString().trim();
			String profileText = profileInput.getText().toString().trim();
			// skinInd becomes the 1-based position of the matching type, so "油性肤质" gives 2. No
			// match leaves 0, which the checks below reject.
			for (int i = 0; i < skinTypes.length; i++) {
				if (skinText.equals(skinTypes[i])) {
					skinInd = i + 1;
				}
			}
			// The checks run in order and only the first failure is shown: name empty, name
			// shorter than two characters, age empty, then skin type unmatched.
			if (ageText.trim().equals("")) {
				ToastUtils.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			} else if (ageText.trim().length() < 2) {
				ToastUtils.makeText(this, "用户名不能小于两个字哦", Toast.LENGTH_SHORT).show();
			} else if (senText.equals("")) {
				ToastUtils.makeText(this, "年龄不能为空", Toast.LENGTH_SHORT).show();
			} else if (skinInd == 0) {
				ToastUtils.makeText(this, "肤质不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// The update is posted to the worker handler with all four values, which keeps
				// that work off the UI thread.
				Cosmeapp.worker.getHandler().post(
						new UpdateUserRunnable(this, ageText, senText, skinInd, profileText));
			}
		} else {
			ToastUtils.show("请检查网络连接", Toast.LENGTH_SHORT);
		}
	}

	public final void fillForm() {
		// Without a session id the form is left unchanged.
		if (UserPrefs.getInstance().hasSessionId()) {
			String userName = UserPrefs.getInstance().getString("user_name");
			if (userName.equals("")) {
				if (UserPrefs.getInstance().isQzone()) {
					userName = "";
				} else if (UserPrefs.getInstance().isSina()) {
					userName = "";
				}
			}
			nameInput.setText(userName);
			ageView.setText(UserPrefs.getInstance().getString("age"));
			// The skin view gets the stored skin name, which submitProfile later matches against
			// skinTypes.
			skinTypeView.setText(UserPrefs.getInstance().getSkinName());
			profileInput.setText(UserPrefs.getInstance().getString("profile"));
			AvatarLoader.loadAvatar(avatarBgView.getAvatarView());
			AvatarLoader.loadBackground(avatarBgView.getBackgroundView());
		}
	}

	public final void showSaveResult(String message) {
		runOnUiThread(new SaveResultRunnable(this, message));
	}
}
