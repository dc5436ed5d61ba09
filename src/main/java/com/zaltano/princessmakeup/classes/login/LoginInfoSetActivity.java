/*
 * Shows a form for nickname, age and skin type plus an avatar, and submits it. onCreate fills the
 * form from UserPrefs, sets up two ListChooser pickers and the field listeners, and marks the
 * login source from the "login_type" extra. validateAndSubmit checks the fields and posts an
 * UpdateUserRunnable to the handler of Cosmeapp.worker. onSaveResult brings the outcome back to
 * the UI thread through SaveResultRunnable.
 */
package com.zaltano.princessmakeup.classes.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.classes.common.views.ListChooser;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.user.AvatarBaseActivity;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class LoginInfoSetActivity extends AvatarBaseActivity
{
  private static RelativeLayout avatarLayout;
  TextView ageView;
  protected View.OnClickListener clickListener = new InfoSetClickListener(this);
  ListChooser ageChooser;
  InputMethodManager inputMethodManager;
  private String loginType;
  EditText nickNameEdit;
  private TextWatcher nickWatcher = new CursorEndTextWatcher(this);
  private Button submitButton;
  /**
   * These five names fill skinChooser in this order.
   */
  final String[] skinTypes = { "干性肤质", "油性肤质", "中性肤质", "混合性肤质", "敏感性肤质" };
  TextView skinTypeView;
  ListChooser skinChooser;

  public static String normalizeUserName(String loginType, String userName)
  {
    if (userName.equals(""))
    {
      if ("qzone".equals(loginType))
        userName = "";
      else if ("sina".equals(loginType))
        userName = "";
    }
    // The literal text "null" becomes an empty field; any other name passes through unchanged.
    return userName.equals("null") ? "" : userName;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903067);
    this.ageView = ((TextView)findViewById(2131558526));
    this.skinTypeView = ((TextView)findViewById(2131558529));
    this.ageView.setOnClickListener(this.clickListener);
    this.skinTypeView.setOnClickListener(this.clickListener);
    this.inputMethodManager = ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
    this.ageChooser = ((ListChooser)findViewById(2131558502));
    this.skinChooser = ((ListChooser)findViewById(2131558503));
    // selectable ages 12 to 79
    List ages = new ArrayList();
    for (int age = 12; age < 80; age++)
      ages.add(String.valueOf(age));
    List skinNames = new ArrayList();
    for (int index = 0; index < this.skinTypes.length; index++)
      skinNames.add(this.skinTypes[index]);
    this.ageChooser.setup(new AgeCallback(this), ages);
    this.skinChooser.setup(new SkinCallback(this), skinNames);
    this.loginType = getIntent().getStringExtra("login_type");
    // A null login_type leaves the badge area untouched; "qzone" and "sina" set its background,
    // and any other value hides it.
    if (this.loginType != null)
    {
      if (this.loginType.equals("qzone"))
        findViewById(2131558517).setBackgroundResource(2130837710);
      else if (this.loginType.equals("sina"))
        findViewById(2131558517).setBackgroundResource(2130837711);
      else
        findViewById(2131558516).setVisibility(View.GONE);
    }
    this.nickNameEdit = ((EditText)findViewById(2131558523));
    this.nickNameEdit.setCursorVisible(false);
    this.nickNameEdit.addTextChangedListener(this.nickWatcher);
    this.nickNameEdit.setOnClickListener(new NameFocusListener(this));
    this.nickNameEdit.setOnEditorActionListener(new EditorDoneListener(this));
    this.submitButton = ((Button)findViewById(2131558530));
    this.submitButton.setOnClickListener(this.clickListener);
    this.submitButton.setOnTouchListener(TouchEffects.pressListener);
    avatarLayout = (RelativeLayout)findViewById(2131558518);
    this.avatarView = ((ImageView)findViewById(2131558520));
    avatarLayout.setOnTouchListener(TouchEffects.pressListener);
    avatarLayout.setOnClickListener(this.clickListener);
    // The saved age and skin name prefill the form, so earlier choices show up again.
    this.ageView.setText(UserPrefs.getInstance().getString("age"));
    this.skinTypeView.setText(UserPrefs.getInstance().getSkinName());
    String userName = UserPrefs.getInstance().getString("user_name");
    this.nickNameEdit.setText(normalizeUserName(this.loginType, userName));
    AvatarLoader.loadAvatar(this.avatarView);
    // Only non-qzone, non-sina login types refresh the user info, and the form from it.
    if ((this.loginType != null) && (!this.loginType.equals("qzone")) && (!this.loginType.equals("sina")))
      AvatarLoader.refreshUserInfo(new LoadUserInfoTask(this));
  }

  @Override
  public void onDestroy()
  {
    System.gc();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The key still goes on to the super method after finish().
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // ActivityStats.onPageEnd runs here and again from onPause as the finishing activity pauses.
      ActivityStats.onPageEnd();
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    ActivityStats.onPageEnd();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public final void showTitle()
  {
    titleBar.setTitle(2131099791);
    titleBar.setListener(new InfoSetBackListener(this));
  }

  public final void onSaveResult(String result)
  {
    // runOnUiThread allows this to be called from the worker thread used by validateAndSubmit, and
    // SaveResultRunnable then handles the result on the UI thread.
    runOnUiThread(new SaveResultRunnable(this, result));
  }

  public final void validateAndSubmit(String userName, String age, int skinType)
  {
    // Checks run in order and only the first failure shows a toast: " a " trims to "a", passes the
    // empty check and fails the two-character check. A skinType of 0 counts as no skin type
    // chosen, and only input passing every check is posted to the worker.
    if (userName.trim().equals(""))
      ToastUtils.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
    else if (userName.trim().length() < 2)
      ToastUtils.makeText(this, "用户名不能小于两个字哦", Toast.LENGTH_SHORT).show();
    else if (age.equals(""))
      ToastUtils.makeText(this, "年龄不能为空", Toast.LENGTH_SHORT).show();
    else if (skinType == 0)
      ToastUtils.makeText(this, "肤质不能为空", Toast.LENGTH_SHORT).show();
    else
      Cosmeapp.worker.getHandler().post(new UpdateUserRunnable(this, userName, age, skinType));
  }
}
