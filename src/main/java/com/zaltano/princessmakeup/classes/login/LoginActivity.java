/*
 * Runs a third-party login. loginWithPlatform registers this activity as the ShareSDK platform's
 * listener and requests the user. The platform callbacks then post Messages to uiHandler, which
 * was created in onCreate and so handles them on the main thread. A successful result posts a
 * what=1 message, which builds the request parameters and starts LoginTask with LoginResultTask as
 * its callback. Error and cancel messages (arg1 2 and 3) reset the title and show a toast, and
 * loginState and statusText record the phase for showTitle.
 */
package com.zaltano.princessmakeup.classes.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.zaltano.princessmakeup.account.LoginTask;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.HashMap;

/**
 * Logs in through a ShareSDK platform; the static loginState and statusText outlive the activity
 * so showTitle can restore the title.
 */
public class LoginActivity extends BaseActivity
  implements Handler.Callback, PlatformActionListener
{
  /**
   * Phase codes set in this class: 1 after onCreate, 3 while logging in, 5 after an error and 6
   * after a cancel.
   */
  static int loginState;
  public static String statusText = "登陆";
  public View.OnClickListener clickListener = new ThirdPartyLoginClickListener(this);
  private View leftView;
  private View rightView;
  private int retryCount;
  private Handler uiHandler;
  /**
   * This is the source name sent as "from": set to "sina" or "qzone" by loginWithPlatform and read
   * by handleMessage.
   */
  String platformName;

  @Override
  public void onBackPressed()
  {
    finish();
    // The exit transition is overridden only on SDK versions above 13.
    if (DisplayUtils.getSdkVersion() > 13)
      overridePendingTransition(0, 2130968606);
  }

  @Override
  public void onCancel(Platform platform, int action)
  {
    Message message = new Message();
    // arg1 carries the outcome for handleMessage (1 complete, 2 error, 3 cancel); what stays 0, so
    // these messages take the default branch.
    message.arg1 = 3;
    message.arg2 = action;
    message.obj = platform;
    this.uiHandler.sendMessage(message);
  }

  @Override
  public void onComplete(Platform platform, int action, HashMap result)
  {
    Message completeMessage = new Message();
    completeMessage.arg1 = 1;
    completeMessage.arg2 = action;
    completeMessage.obj = platform;
    this.uiHandler.sendMessage(completeMessage);
    Message loginMessage = new Message();
    // This second message has what=1, the only value that starts the login request; the first
    // message, with arg1 1, falls through to a no-op.
    loginMessage.what = 1;
    JsonConverter converter = new JsonConverter();
    loginMessage.obj = converter.prettyPrint(converter.toJsonString(result));
    this.uiHandler.sendMessage(loginMessage);
    // keep the platform's avatar url for the login request
    String name = platform.getName();
    Platform namedPlatform = ShareSDK.getPlatform(this, name);
    // The avatar key differs by platform: "avatar_large" for SinaWeibo and "figureurl_qq_2" for
    // QZone; other platforms store no avatar.
    if (name.equals("SinaWeibo"))
      namedPlatform.getDb().put("avatar", ValueUtils.toStr(result.get("avatar_large")));
    else if (name.equals("QZone"))
      namedPlatform.getDb().put("avatar", ValueUtils.toStr(result.get("figureurl_qq_2")));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTheme(2131427337);
    setContentView(2130903066);
    this.uiHandler = new Handler(this);
    loginState = 1;
    this.leftView = findViewById(2131558514);
    this.rightView = findViewById(2131558512);
    this.leftView.setOnClickListener(this.clickListener);
    this.rightView.setOnClickListener(this.clickListener);
    this.leftView.setOnTouchListener(TouchEffects.pressListener);
    this.rightView.setOnTouchListener(TouchEffects.pressListener);
    // statusText is static, so it is reset here to clear text left by an earlier login attempt.
    statusText = "登陆";
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void onError(Platform platform, int action, Throwable throwable)
  {
    throwable.printStackTrace();
    Message message = new Message();
    message.arg1 = 2;
    message.arg2 = action;
    message.obj = platform;
    this.uiHandler.sendMessage(message);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // A stored session id means the login has finished, so the screen closes when it returns to
    // the foreground.
    if (UserPrefs.getInstance().hasSessionId())
      finish();
  }

  public final void loginWithPlatform(String platformKey)
  {
    if (platformKey != null)
    {
      // Keys other than SinaWeibo and QZone leave platformName as it was from any earlier call.
      if (platformKey.equals("SinaWeibo"))
        this.platformName = "sina";
      else if (platformKey.equals("QZone"))
        this.platformName = "qzone";
      Platform platform = ShareSDK.getPlatform(this, platformKey);
      platform.setPlatformActionListener(this);
      int count = this.retryCount;
      // showUser starts the authorisation, and its outcome arrives through onComplete, onError or
      // onCancel.
      platform.showUser(null);
      statusText = "正在登陆...";
      loginState = 3;
      titleBar.showLoading(statusText);
    }
  }

  @Override
  public final void showTitle()
  {
    // The loading indicator returns only while the logging-in text is set and no error (5) or
    // cancel (6) has ended the attempt.
    if ((statusText.equals("正在登陆...")) && (loginState != 6) && (loginState != 5))
      titleBar.showLoading(statusText);
    else
      titleBar.setTitle(statusText);
    titleBar.setListener(new LoginTitleBarListener(this));
  }

  @Override
  public boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
    {
      HashMap params = new HashMap();
      // This falls back to the QZone key when platformName matches neither value.
      String platformKey = "QZone";
      if (this.platformName.equals("qzone"))
        platformKey = "QZone";
      else if (this.platformName.equals("sina"))
        platformKey = "SinaWeibo";
      params.put("from", this.platformName);
      params.put("mid", DisplayUtils.getDeviceId());
      // open_id comes from the platform's local db, and avatar comes from the entry onComplete put
      // there.
      params.put("open_id", ShareSDK.getPlatform(this, platformKey).getDb().getUserId());
      params.put("avatar", ShareSDK.getPlatform(this, platformKey).getDb().get("avatar"));
      params.put("user_name", "");
      LoginResultTask resultCallback = new LoginResultTask(this);
      new LoginTask(resultCallback, params).execute(new Integer[] { Integer.valueOf(100) });
      break;
    }
    default:
    {
      Object platform = message.obj;
      switch (message.arg1)
      {
      case 2:
        loginState = 5;
        statusText = "登录";
        titleBar.hideLoading("正在登陆...");
        // An error also clears any stored login through logoutAll, unlike a cancel.
        UserPrefs.getInstance().logoutAll();
        ToastUtils.makeText(this, "登陆失败了-_-||", Toast.LENGTH_SHORT).show();
        return false;
      case 3:
        loginState = 6;
        statusText = "登录";
        titleBar.hideLoading("正在登陆...");
        ToastUtils.makeText(this, "取消登陆", Toast.LENGTH_SHORT).show();
        return false;
      default:
        return false;
      }
    }
    }
    return false;
  }
}
