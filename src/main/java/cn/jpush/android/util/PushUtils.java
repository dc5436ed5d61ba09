/*
 * Utility methods for a push service client. They build and send intents to app components,
 * collect device, network and display details into a separated string or a JSON object, derive a
 * device identifier through several fallbacks, test the current time against stored schedule
 * windows, and verify that the manifest declares the components and permissions the service uses.
 * Most text constants come from the shared strings array, which the static initializer fills once
 * through toChars and xorDecode, so every method depends on the index order of that array. The
 * PushReceiver registered at runtime is kept in a static field so unregisterPushReceiver can
 * remove the same instance. getDeviceId falls back through getUniqueId to getStoredUuid, which
 * keeps an id in preferences and in a file on external storage.
 */
package cn.jpush.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jpush.android.AppConfig;
import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.InstrumentedListActivity;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.DownloadService;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.service.ServicePrefs;
import cn.jpush.android.service.WakeLockManager;
import cn.jpush.android.ui.PushActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushUtils
{
  /**
   * Set by registerPushReceiver when checkManifest finds no declared PushReceiver, and null until
   * then; unregisterPushReceiver passes this same object to unregisterReceiver.
   */
  private static PushReceiver pushReceiver;
  /**
   * Looked up by fixed index throughout the class, so reordering entries changes every action,
   * extra key, preference key and log text that uses them.
   */
  private static final String[] strings;
  /**
   * Values that getDeviceId rejects even when the telephony id passes the length test.
   */
  private static List<String> invalidDeviceIds;
  /**
   * Computed once at class load from the external storage root plus a suffix; getStoredUuid reads
   * and writes the generated id here.
   */
  private static final String DEVICE_ID_FILE_PATH;
  /**
   * Every entry must be granted for checkManifest to pass; checkManifest appends the app-specific
   * permission before it iterates.
   */
  private static final ArrayList<String> REQUIRED_PERMISSIONS;
  /**
   * A missing entry only logs a warning in checkManifest.
   */
  private static final ArrayList<String> OPTIONAL_PERMISSIONS;
  /**
   * A missing entry logs the same warning as OPTIONAL_PERMISSIONS with an extra suffix, and never
   * changes the result.
   */
  private static final ArrayList<String> RECOMMENDED_PERMISSIONS;

  // Decodes the string table, then fills the device id and permission lists
  static
  {
    // 21 rows of four give 84 entries, indices 0 to 83, each built by toChars and then xorDecode.
    strings = new String[] {
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")),
      xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars("")), xorDecode(toChars(""))
    };
    invalidDeviceIds = new ArrayList<String>();
    invalidDeviceIds.add(xorDecode(toChars("")));
    invalidDeviceIds.add(xorDecode(toChars("")));
    invalidDeviceIds.add(xorDecode(toChars("")));
    invalidDeviceIds.add(xorDecode(toChars("")));
    DEVICE_ID_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + xorDecode(toChars(""));
    REQUIRED_PERMISSIONS = new ArrayList<String>();
    OPTIONAL_PERMISSIONS = new ArrayList<String>();
    REQUIRED_PERMISSIONS.add(xorDecode(toChars("")));
    REQUIRED_PERMISSIONS.add(xorDecode(toChars("")));
    REQUIRED_PERMISSIONS.add(xorDecode(toChars("")));
    REQUIRED_PERMISSIONS.add(xorDecode(toChars("")));
    REQUIRED_PERMISSIONS.add(xorDecode(toChars("")));
    OPTIONAL_PERMISSIONS.add(xorDecode(toChars("")));
    RECOMMENDED_PERMISSIONS = new ArrayList<String>();
    RECOMMENDED_PERMISSIONS.add(xorDecode(toChars("")));
    RECOMMENDED_PERMISSIONS.add(xorDecode(toChars("")));
    RECOMMENDED_PERMISSIONS.add(xorDecode(toChars("")));
    RECOMMENDED_PERMISSIONS.add(xorDecode(toChars("")));
  }

  /**
   * Multiplies by the display density and truncates toward zero, e.g. density 2.0 and 10.5 give
   * 21, and density 1.5 and 3 give 4 from 4.5.
   */
  public static int dipToPixels(Context paramContext, float paramFloat)
  {
    return (int)(paramContext.getResources().getDisplayMetrics().density * paramFloat);
  }

  /**
   * The category is this app's package name, so only components filtering on that category match;
   * checkManifest queries activities with this same action and category.
   */
  public static Intent buildPushIntent(Context paramContext, PushEntity paramEntity, boolean paramBoolean)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra(strings[12], paramBoolean);
    localIntent.putExtra(strings[13], paramEntity);
    localIntent.setAction(strings[11]);
    localIntent.addCategory(paramContext.getPackageName());
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when called from a
    // context that is not an activity.
    localIntent.addFlags(268435456);
    return localIntent;
  }

  /**
   * Builds OS version, model, a stored setting, device, channel, the caller's value, a
   * source-location flag and screen size, with each field but the last followed by the separator
   * strings[70].
   */
  public static String getDeviceInfo(Context paramContext, String paramString)
  {
    // Release and SDK level are joined with no separator, e.g. "4.4" and 19 give "4.419".
    String release = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
    String model = Build.MODEL;
    String setting = ServicePrefs.getString(paramContext, strings[68], strings[67]);
    String device = Build.DEVICE;
    // An empty channel becomes a single space, so the field between separators is never blank.
    String channel = StringUtils.isEmpty(AppConfig.channel) ? " " : AppConfig.channel;
    StringBuilder builder = new StringBuilder().append(release).append(strings[70]).append(model).append(strings[70])
        .append(setting).append(strings[70]).append(device).append(strings[70]).append(channel).append(strings[70])
        .append(paramString).append(strings[70]);
    String sourceDir = paramContext.getApplicationInfo().sourceDir;
    int sourceFlag;
    // The flag is 1 only when the APK path starts with strings[66]; the strings[64] prefix, any
    // other path and a missing path all give 0.
    if (StringUtils.isEmpty(sourceDir))
    {
      Logger.logError();
      sourceFlag = 0;
    }
    else
    {
      new StringBuilder(strings[69]).append(sourceDir);
      Logger.logVerbose();
      if (sourceDir.startsWith(strings[66])) {
        sourceFlag = 1;
      } else if (sourceDir.startsWith(strings[64])) {
        sourceFlag = 0;
      }
      else
      {
        Logger.logDebug();
        sourceFlag = 0;
      }
    }
    // sourceFlag is already 0 or 1, so exactly that digit is appended.
    builder.append(sourceFlag != 0 ? 1 : 0).append(strings[70]);
    DisplayMetrics displayMetrics = paramContext.getResources().getDisplayMetrics();
    // Width and height are joined with no separator, e.g. 720 and 1280 give "7201280"; strings[65]
    // is used if the metrics are null.
    return builder.append(displayMetrics == null ? strings[65]
        : displayMetrics.widthPixels + "" + displayMetrics.heightPixels).toString();
  }

  /**
   * Hashes with the algorithm named by strings[83] and returns lowercase hex, or an empty string
   * on any exception such as an unknown algorithm name.
   */
  private static String digestHex(String paramString)
  {
    try
    {
      MessageDigest digest = MessageDigest.getInstance(strings[83]);
      char[] chars = paramString.toCharArray();
      byte[] bytes = new byte[chars.length];
      for (int i = 0; i < chars.length; i++) {
        // Each char is narrowed to its low byte, so characters above 255 lose their high bits
        // before hashing.
        bytes[i] = (byte)chars[i];
      }
      byte[] hash = digest.digest(bytes);
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < hash.length; i++)
      {
        // Masking turns the signed byte into 0 to 255 before hex conversion, e.g. byte -1 becomes
        // 255, written "ff".
        int value = hash[i] & 0xff;
        if (value < 16) {
          buffer.append("");
        }
        buffer.append(Integer.toHexString(value));
      }
      return buffer.toString();
    }
    catch (Exception localException)
    {
      Logger.logVerbose();
      return "";
    }
  }

  /**
   * Receivers must hold the permission made by formatting strings[43] with the entity's package
   * name. Action 1018 is reported only after sendBroadcast returns, and any exception is logged
   * and swallowed, so the caller gets no failure signal.
   */
  public static void sendMessageBroadcast(Context paramContext, PushEntity paramEntity)
  {
    try
    {
      Intent localIntent = new Intent(strings[49]);
      localIntent.putExtra(strings[44], paramEntity.content);
      localIntent.putExtra(strings[47], paramEntity.title);
      localIntent.putExtra(strings[46], paramEntity.contentType);
      localIntent.putExtra(strings[45], paramEntity.messageKey);
      localIntent.putExtra(strings[8], paramEntity.extras);
      // The file path extra is added only when the entity reports having one.
      if (paramEntity.hasFilePath()) {
        localIntent.putExtra(strings[42], paramEntity.filePath);
      }
      localIntent.addCategory(paramEntity.packageName);
      paramContext.sendBroadcast(localIntent, String.format(strings[43], paramEntity.packageName));
      new StringBuilder(strings[48]).append(String.format(strings[43], paramEntity.packageName));
      Logger.logDebug();
      ServiceInterface.reportAction(paramEntity.messageId, 1018, paramContext);
    }
    catch (Exception localException)
    {
      localException.getMessage();
      Logger.logError();
    }
  }

  /**
   * Compares the storage state with strings[61]; getStoredUuid uses this to choose between
   * file-backed storage and preferences alone.
   */
  public static boolean isExternalStorageMounted()
  {
    boolean bool = Environment.getExternalStorageState().equals(strings[61]);
    if (!bool) {
      Logger.logVerbose();
    }
    return bool;
  }

  /**
   * False both when there is no active network and when one exists but is not connected.
   */
  public static boolean isNetworkConnected(Context paramContext)
  {
    NetworkInfo localNetworkInfo = ((ConnectivityManager)paramContext.getSystemService(strings[78])).getActiveNetworkInfo();
    return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
  }

  /**
   * Prefers the package's launcher intent and otherwise builds an explicit intent from paramClass
   * with category strings[7]. It returns true only when startActivity returns without throwing. A
   * null context throws IllegalArgumentException. An empty package returns false, and so does an
   * empty class when there is no launcher intent.
   */
  public static boolean launchApp(Context paramContext, String paramPackage, String paramClass)
  {
    boolean bool = false;
    if (paramContext == null) {
      throw new IllegalArgumentException(strings[24]);
    }
    if (TextUtils.isEmpty(paramPackage))
    {
      new StringBuilder(strings[23]).append(paramPackage);
      Logger.logWarn();
    }
    else
    {
      Intent localIntent = getLaunchIntent(paramContext, paramPackage);
      try
      {
        if (localIntent == null)
        {
          if (TextUtils.isEmpty(paramClass))
          {
            Logger.logVerbose();
            return bool;
          }
          localIntent = new Intent();
          localIntent.setClassName(paramPackage, paramClass);
          localIntent.addCategory(strings[7]);
        }
        // setFlags replaces any flags already on the launcher intent with FLAG_ACTIVITY_NEW_TASK
        // alone.
        localIntent.setFlags(268435456);
        paramContext.startActivity(localIntent);
        bool = true;
      }
      catch (Exception localException)
      {
        Logger.logFailure();
      }
    }
    return bool;
  }

  /**
   * True when at least one receiver in any installed package matches the action with this app's
   * package name as category; paramBoolean is not read.
   */
  public static boolean hasReceiverForAction(Context paramContext, String paramAction, boolean paramBoolean)
  {
    PackageManager packageManager = paramContext.getPackageManager();
    Intent localIntent = new Intent(paramAction);
    localIntent.addCategory(paramContext.getPackageName());
    return !packageManager.queryBroadcastReceivers(localIntent, 0).isEmpty();
  }

  /**
   * Returns the type name alone, or type and subtype joined with no separator, e.g. "MOBILE" and
   * "LTE" give "MOBILELTE"; strings[77] is returned when there is no active network or no type
   * name.
   */
  public static String getNetworkType(Context paramContext)
  {
    NetworkInfo localNetworkInfo = ((ConnectivityManager)paramContext.getSystemService(strings[78])).getActiveNetworkInfo();
    if (localNetworkInfo == null) {
      return strings[77];
    }
    String str = localNetworkInfo.getTypeName();
    String subtypeName = localNetworkInfo.getSubtypeName();
    if (str == null) {
      return strings[77];
    }
    if (subtypeName == null) {
      return str;
    }
    return str + "" + subtypeName;
  }

  /**
   * Holds the same first seven fields as getDeviceInfo, with network type in place of the source
   * flag and screen size. A JSONException keeps only the keys put before it.
   */
  public static String getDeviceInfoJson(Context paramContext, String paramString)
  {
    String release = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
    String model = Build.MODEL;
    String setting = ServicePrefs.getString(paramContext, strings[68], strings[67]);
    String device = Build.DEVICE;
    String channel = StringUtils.isEmpty(AppConfig.channel) ? " " : AppConfig.channel;
    String networkType = getNetworkType(paramContext);
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put(strings[76], release);
      localJSONObject.put(strings[75], model);
      localJSONObject.put(strings[67], setting);
      localJSONObject.put(strings[74], device);
      localJSONObject.put(strings[73], channel);
      localJSONObject.put(strings[72], networkType);
      localJSONObject.put(strings[71], paramString);
    }
    catch (JSONException localJSONException) {}
    return localJSONObject.toString();
  }

  /**
   * Releases only a lock that is currently held, so calling twice, or before acquireWakeLock, just
   * logs.
   */
  public static void releaseWakeLock()
  {
    PowerManager.WakeLock lock = WakeLockManager.getInstance().getWakeLock();
    if (lock != null)
    {
      if (lock.isHeld()) {
        lock.release();
      }
      Logger.logVerbose();
    }
  }

  /**
   * Limits the query to this app's package and requires an exact class-name match; checkManifest
   * uses this to see whether PushReceiver listens for strings[38].
   */
  private static boolean isReceiverForAction(Context paramContext, String paramClass, String paramAction)
  {
    PackageManager packageManager = paramContext.getPackageManager();
    Intent localIntent = new Intent(paramAction);
    localIntent.setPackage(paramContext.getPackageName());
    for (ResolveInfo info : packageManager.queryBroadcastReceivers(localIntent, 0))
    {
      ActivityInfo activityInfo = info.activityInfo;
      if ((activityInfo != null) && (activityInfo.name.equals(paramClass))) {
        return true;
      }
    }
    return false;
  }

  /**
   * The query is not limited to this package, so a matching service in any installed app makes
   * this true; paramBoolean is unused.
   */
  private static boolean hasServiceForAction(Context paramContext, String paramAction, boolean paramBoolean)
  {
    return !paramContext.getPackageManager().queryIntentServices(new Intent(paramAction), 0).isEmpty();
  }

  /**
   * Upper-cased type name of the active network, or an empty string when none; unlike
   * getNetworkType, the subtype is ignored.
   */
  public static String getNetworkTypeUpper(Context paramContext)
  {
    NetworkInfo localNetworkInfo = ((ConnectivityManager)paramContext.getSystemService(strings[78])).getActiveNetworkInfo();
    if (localNetworkInfo == null) {
      return "";
    }
    return localNetworkInfo.getTypeName().toUpperCase();
  }

  /**
   * A null context or empty name throws IllegalArgumentException instead of returning false; 0 is
   * PackageManager.PERMISSION_GRANTED.
   */
  public static boolean hasPermission(Context paramContext, String paramString)
  {
    if ((paramContext == null) || (TextUtils.isEmpty(paramString))) {
      throw new IllegalArgumentException(strings[22]);
    }
    return paramContext.getPackageManager().checkPermission(paramString, paramContext.getPackageName()) == 0;
  }

  /**
   * Resolves this app's activity for action strings[9] and category strings[7], then starts it
   * explicitly by class name in a new task.
   */
  public static void startMainActivity(Context paramContext)
  {
    Intent localIntent = new Intent(strings[9]);
    String packageName = paramContext.getPackageName();
    localIntent.setPackage(packageName);
    if (!StringUtils.isEmpty(null)) {
      localIntent.putExtra(strings[8], (String)null);
    }
    localIntent.addCategory(strings[7]);
    ResolveInfo info = paramContext.getPackageManager().resolveActivity(localIntent, 0);
    new StringBuilder(strings[10]).append(info.activityInfo.name);
    Logger.logDebug();
    localIntent.setClassName(packageName, info.activityInfo.name);
    localIntent.setFlags(268435456);
    paramContext.startActivity(localIntent);
  }

  /**
   * Looks the receiver up by component name in this package with flag 128, GET_META_DATA;
   * NameNotFoundException yields false.
   */
  public static boolean isReceiverDeclared(Context paramContext, String paramClass)
  {
    PackageManager packageManager = paramContext.getPackageManager();
    ComponentName name = new ComponentName(paramContext.getPackageName(), paramClass);
    boolean bool = false;
    try
    {
      packageManager.getReceiverInfo(name, 128);
      bool = true;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return bool;
  }

  /**
   * Tries the telephony id first, but only with permission strings[80]. The id must be at least 10
   * characters and not in invalidDeviceIds, e.g. a 9-character id is rejected. Next comes the
   * secure setting strings[79], unless it is empty or equals strings[81] once lowercased. After
   * that comes getUniqueId. Any exception along the way gives getStoredUuid instead.
   */
  public static String getDeviceId(Context paramContext)
  {
    String deviceId = null;
    try
    {
      if (hasPermission(paramContext, strings[80])) {
        deviceId = ((TelephonyManager)paramContext.getSystemService(strings[82])).getDeviceId();
      }
      boolean valid = false;
      if ((!StringUtils.isEmpty(deviceId)) && (deviceId.length() >= 10))
      {
        valid = true;
        for (int i = 0; i < invalidDeviceIds.size(); i++) {
          if (deviceId.equals(invalidDeviceIds.get(i)))
          {
            valid = false;
            break;
          }
        }
      }
      if (!valid)
      {
        deviceId = Settings.Secure.getString(paramContext.getContentResolver(), strings[79]);
        if ((StringUtils.isEmpty(deviceId)) || (strings[81].equals(deviceId.toLowerCase()))) {
          deviceId = getUniqueId(paramContext);
        }
      }
    }
    catch (Exception localException)
    {
      Logger.logException();
      deviceId = getStoredUuid(paramContext);
    }
    return deviceId;
  }

  /**
   * Opens the file through a file Uri with action strings[20] and MIME type strings[21]; an
   * exception from startActivity reaches the caller.
   */
  public static void openFile(Context paramContext, String paramPath)
  {
    Intent localIntent = new Intent();
    localIntent.addFlags(268435456);
    localIntent.setAction(strings[20]);
    localIntent.setDataAndType(Uri.fromFile(new File(paramPath)), strings[21]);
    paramContext.startActivity(localIntent);
  }

  /**
   * The MAC-based hash comes first, then getStoredUuid when that is null or empty; a null stored
   * id becomes an empty string, so this never returns null.
   */
  public static String getUniqueId(Context paramContext)
  {
    String str = getMacBasedId(paramContext);
    if (StringUtils.isEmpty(str))
    {
      str = getStoredUuid(paramContext);
      if (str == null) {
        str = "";
      }
    }
    return str;
  }

  /**
   * The package manager lookup throws NameNotFoundException for an unknown package, which leaves
   * the result false.
   */
  public static boolean isPackageInstalled(Context paramContext, String paramPackage)
  {
    boolean bool = false;
    try
    {
      paramContext.getPackageManager().getApplicationInfo(paramPackage, 0);
      bool = true;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return bool;
  }

  /**
   * 536870913 is PARTIAL_WAKE_LOCK combined with ON_AFTER_RELEASE. Each call replaces the lock
   * stored in WakeLockManager with a new one, so releaseWakeLock only reaches the most recent
   * lock.
   */
  public static void acquireWakeLock(Context paramContext)
  {
    PowerManager.WakeLock lock = ((PowerManager)paramContext.getSystemService(strings[51])).newWakeLock(536870913, strings[50]);
    WakeLockManager.getInstance().setWakeLock(lock);
    if (!WakeLockManager.getInstance().getWakeLock().isHeld()) {
      WakeLockManager.getInstance().getWakeLock().acquire();
    }
    Logger.logVerbose();
  }

  /**
   * Checks that the permission is defined on the device, not that it is granted; a null context or
   * empty name throws IllegalArgumentException.
   */
  private static boolean isPermissionDefined(Context paramContext, String paramPermission)
  {
    if ((paramContext == null) || (TextUtils.isEmpty(paramPermission))) {
      throw new IllegalArgumentException(strings[22]);
    }
    PackageManager packageManager = paramContext.getPackageManager();
    boolean bool = false;
    try
    {
      packageManager.getPermissionInfo(paramPermission, 128);
      bool = true;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return bool;
  }

  /**
   * True only when the int preference strings[1] is exactly 1; the default 0 and any other value
   * give false, and only the true case is logged.
   */
  public static boolean isFlagEnabled(Context paramContext)
  {
    boolean bool = true;
    if (Prefs.getInt(paramContext, strings[1], 0) != 1) {
      bool = false;
    }
    if (bool) {
      Logger.debug(strings[2], strings[0]);
    }
    return bool;
  }

  /**
   * Same component lookup as isReceiverDeclared, for services.
   */
  private static boolean isServiceDeclared(Context paramContext, String paramClass)
  {
    PackageManager packageManager = paramContext.getPackageManager();
    ComponentName name = new ComponentName(paramContext.getPackageName(), paramClass);
    boolean bool = false;
    try
    {
      packageManager.getServiceInfo(name, 128);
      bool = true;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return bool;
  }

  // Checks the stored weekdays and hour range against the current time
  public static boolean isPushTimeAllowed(Context paramContext)
  {
    boolean bool;
    try
    {
      // With no value under strings[4] the result stays false, and a present value with an empty
      // schedule gives true. A malformed schedule that throws, such as a missing hour part or a
      // non-digit day, also gives true.
      bool = false;
      if (Prefs.getString(paramContext, strings[4], "").equals(""))
      {
        Logger.logDebug();
      }
      else
      {
        String schedule = Prefs.getString(paramContext, strings[5], "");
        if (StringUtils.isEmpty(schedule))
        {
          Logger.logDebug();
          bool = true;
        }
        else
        {
          new StringBuilder(strings[6]).append(schedule);
          Logger.logDebug();
          String[] parts = schedule.split("");
          // The schedule is a days part and then an hour range; each day character is a digit d
          // matching Calendar.DAY_OF_WEEK d+1, so 0 is Sunday (1) and 6 is Saturday (7).
          String days = parts[0];
          String hourRange = parts[1];
          char[] dayChars = days.toCharArray();
          String[] hours = hourRange.split(strings[3]);
          Calendar calendar = Calendar.getInstance();
          int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          for (char day : dayChars) {
            if (dayOfWeek == Integer.valueOf(String.valueOf(day)).intValue() + 1)
            {
              int startHour = Integer.valueOf(hours[0]);
              int endHour = Integer.valueOf(hours[1]);
              // Both bounds are whole hours and inclusive, e.g. 8 and 22 allow 08:00 through
              // 22:59, and a start later than the end never matches.
              if ((hour >= startHour) && (hour <= endHour)) {
                return true;
              }
            }
          }
        }
      }
    }
    catch (Exception localException)
    {
      bool = true;
    }
    return bool;
  }

  /**
   * Same component lookup as isReceiverDeclared, for activities.
   */
  private static boolean isActivityDeclared(Context paramContext, String paramClass)
  {
    PackageManager packageManager = paramContext.getPackageManager();
    ComponentName name = new ComponentName(paramContext.getPackageName(), paramClass);
    boolean bool = false;
    try
    {
      packageManager.getActivityInfo(name, 128);
      bool = true;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return bool;
  }

  /**
   * Returns null when the package is not installed or has no launcher activity.
   */
  private static Intent getLaunchIntent(Context paramContext, String paramPackage)
  {
    try
    {
      PackageManager packageManager = paramContext.getPackageManager();
      if (packageManager.getPackageInfo(paramPackage, 256) != null) {
        return packageManager.getLaunchIntentForPackage(paramPackage);
      }
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {}
    return null;
  }

  // True when the current time lies in the stored start/end time window, which may span midnight
  public static boolean isInQuietPeriod(Context paramContext)
  {
    boolean bool = false;
    // The stored value is a JSON object with four fields; a missing field reads as -1, fails the
    // range check and leaves the result false.
    String str = Prefs.getString(paramContext, strings[55], "");
    if (!TextUtils.isEmpty(str)) {
      try
      {
        JSONObject localJSONObject = new JSONObject(str);
        int startHour = localJSONObject.optInt(strings[52], -1);
        int startMinute = localJSONObject.optInt(strings[53], -1);
        int endHour = localJSONObject.optInt(strings[56], -1);
        int endMinute = localJSONObject.optInt(strings[54], -1);
        // All hours must be 0 to 23 and all minutes 0 to 59; any value outside leaves the result
        // false.
        if ((startHour >= 0) && (startMinute >= 0) && (endHour >= 0) && (endMinute >= 0) && (startMinute <= 59)
            && (endMinute <= 59) && (endHour <= 23) && (startHour <= 23))
        {
          Calendar calendar = Calendar.getInstance();
          int hour = calendar.get(Calendar.HOUR_OF_DAY);
          int minute = calendar.get(Calendar.MINUTE);
          if (startHour < endHour)
          {
            // Both ends count to the minute, e.g. 9:15 to 17:45 covers 09:15 through 17:45.
            if (((hour > startHour) && (hour < endHour)) || ((hour == startHour) && (minute >= startMinute))
                || ((hour == endHour) && (minute <= endMinute))) {
              bool = true;
            }
          }
          else if (startHour == endHour)
          {
            // Within a single hour only minutes in range match, so a start minute after the end
            // minute, e.g. 10:50 to 10:10, never matches.
            if ((hour == startHour) && (minute >= startMinute) && (minute <= endMinute)) {
              bool = true;
            }
          }
          else if ((startHour > endHour) && (((hour > startHour) && (hour <= 23)) || ((hour >= 0) && (hour < endHour))
              || ((hour == startHour) && (minute >= startMinute)) || ((hour == endHour) && (minute <= endMinute)))) {
            bool = true;
          }
        }
      }
      catch (JSONException localJSONException) {}
    }
    return bool;
  }

  // Verifies the components and permissions that the manifest has to declare
  public static boolean checkManifest(Context paramContext)
  {
    Logger.verbose(strings[2], strings[35]);
    boolean valid;
    if (!isServiceDeclared(paramContext, PushService.class.getCanonicalName()))
    {
      Logger.error(strings[2], new StringBuilder(strings[34]).append(PushService.class.getCanonicalName()).toString());
      valid = false;
    }
    else if (!hasServiceForAction(paramContext, strings[31], false))
    {
      Logger.error(strings[2], strings[28]);
      valid = false;
    }
    else if (!hasServiceForAction(paramContext, strings[37], false))
    {
      Logger.error(strings[2], strings[26]);
      valid = false;
    }
    else
    {
      // The result is ignored, so a missing DownloadService does not change the outcome; the same
      // holds for the PushActivity and activity-query checks below.
      isServiceDeclared(paramContext, DownloadService.class.getCanonicalName());
      valid = true;
      if (isReceiverDeclared(paramContext, PushReceiver.class.getCanonicalName()))
      {
        // Only warns; a receiver matching this action does not fail the check.
        if (isReceiverForAction(paramContext, PushReceiver.class.getCanonicalName(), strings[38])) {
          Logger.warn(strings[2], strings[29]);
        }
        // Needs a receiver for strings[19] with this package as category, the same action
        // registerPushReceiver uses at priority 1000.
        if (!hasReceiverForAction(paramContext, strings[19], true))
        {
          Logger.error(strings[2], strings[40]);
          valid = false;
        }
        else if (!isReceiverDeclared(paramContext, AlarmReceiver.class.getCanonicalName()))
        {
          Logger.error(strings[2],
              new StringBuilder(strings[25]).append(AlarmReceiver.class.getCanonicalName()).toString());
          valid = false;
        }
        else
        {
          isActivityDeclared(paramContext, PushActivity.class.getCanonicalName());
          String action = strings[11];
          PackageManager packageManager = paramContext.getPackageManager();
          Intent localIntent = new Intent(action);
          localIntent.addCategory(paramContext.getPackageName());
          packageManager.queryIntentActivities(localIntent, 0).isEmpty();
          // The package name plus suffix strings[39] must be defined and is then also checked for
          // grant with the required permissions.
          String permission = paramContext.getPackageName() + strings[39];
          if (!isPermissionDefined(paramContext, permission))
          {
            Logger.error(strings[2], new StringBuilder(strings[36]).append(permission).toString());
            valid = false;
          }
          else
          {
            REQUIRED_PERMISSIONS.add(permission);
            // Stops at the first missing required permission, so only that one is logged.
            for (String required : REQUIRED_PERMISSIONS) {
              if (!hasPermission(paramContext.getApplicationContext(), required))
              {
                Logger.error(strings[2], new StringBuilder(strings[32]).append(required).toString());
                valid = false;
                break;
              }
            }
            // Optional and recommended permissions only log warnings and never change valid.
            if (valid)
            {
              for (String optional : OPTIONAL_PERMISSIONS) {
                if (!hasPermission(paramContext.getApplicationContext(), optional)) {
                  Logger.warn(strings[2], new StringBuilder(strings[27]).append(optional).toString());
                }
              }
              for (String recommended : RECOMMENDED_PERMISSIONS) {
                if (!hasPermission(paramContext.getApplicationContext(), recommended)) {
                  Logger.warn(strings[2],
                      new StringBuilder(strings[27]).append(recommended).append(strings[41]).toString());
                }
              }
            }
          }
        }
      }
      else
      {
        Logger.error(strings[2], new StringBuilder(strings[25]).append(PushReceiver.class.getCanonicalName()).toString());
        // valid stays true here, so runtime registration lets the method still return true without
        // a declared receiver.
        registerPushReceiver(paramContext);
      }
    }
    boolean hasAppKey;
    if (!StringUtils.isEmpty(AppConfig.appKey))
    {
      hasAppKey = true;
    }
    else
    {
      Logger.warn(strings[2], strings[30]);
      hasAppKey = false;
    }
    // Only a warning; the launcher activity's base class does not affect the result.
    if (!isLauncherInstrumented(paramContext)) {
      Logger.warn(strings[2], strings[33]);
    }
    return (hasAppKey) && (valid);
  }

  /**
   * Unregisters only when a runtime receiver exists and the manifest does not declare one; an
   * exception such as IllegalArgumentException for a receiver not registered on this context is
   * logged.
   */
  public static void unregisterPushReceiver(Context paramContext)
  {
    if ((pushReceiver != null) && (!isReceiverDeclared(paramContext, PushReceiver.class.getCanonicalName()))) {
      try
      {
        paramContext.unregisterReceiver(pushReceiver);
      }
      catch (Exception localException)
      {
        localException.getMessage();
        Logger.logError();
      }
    }
  }

  /**
   * Hashes the MAC address with Build.MODEL appended; returns null when there is no address or on
   * any exception.
   */
  private static String getMacBasedId(Context paramContext)
  {
    try
    {
      String macAddress = ((WifiManager)paramContext.getSystemService(strings[63])).getConnectionInfo().getMacAddress();
      if ((macAddress != null) && (!macAddress.equals("")))
      {
        new StringBuilder(strings[62]).append(macAddress);
        Logger.logDebug();
        return digestHex(macAddress + Build.MODEL);
      }
      return null;
    }
    catch (Exception localException)
    {
      Logger.logException();
      return null;
    }
  }

  /**
   * Reads strings[57] from preference file strings[60] first. Without mounted storage it stores a
   * random UUID there. With storage it tries Prefs key strings[58], then the first line of the
   * device id file, then a new id written to both Prefs and the file. The storage branch never
   * writes the strings[60] file.
   */
  private static String getStoredUuid(Context paramContext)
  {
    Logger.logVerbose();
    String str = paramContext.getSharedPreferences(strings[60], 0).getString(strings[57], null);
    if (StringUtils.isEmpty(str))
    {
      if (!isExternalStorageMounted())
      {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(strings[60], 0);
        str = localSharedPreferences.getString(strings[57], null);
        if (str == null)
        {
          str = UUID.randomUUID().toString();
          SharedPreferences.Editor localEditor = localSharedPreferences.edit();
          localEditor.putString(strings[57], str);
          localEditor.commit();
        }
      }
      else
      {
        str = Prefs.getString(paramContext, strings[58], null);
        if (str == null)
        {
          File file = new File(DEVICE_ID_FILE_PATH);
          if (file.exists()) {
            try
            {
              // The first line is copied into Prefs so later calls stop at the Prefs lookup;
              // FileNotFoundException falls through to generating a new id.
              ArrayList lines = FileUtils.readLines(new FileInputStream(file));
              if (lines.size() > 0)
              {
                str = (String)lines.get(0);
                Prefs.putString(paramContext, strings[58], str);
                new StringBuilder(strings[59]).append(str);
                Logger.logDebug();
                return str;
              }
            }
            catch (FileNotFoundException localFileNotFoundException) {}
          }
          // Derived from the current time through a name-based UUID and StringUtils.hash, not from
          // UUID.randomUUID.
          str = StringUtils.hash(UUID.nameUUIDFromBytes(("" + System.currentTimeMillis()).getBytes()).toString());
          // Saved to Prefs before the file is touched, so a failed createNewFile or write still
          // returns this id and keeps it in preferences.
          Prefs.putString(paramContext, strings[58], str);
          try
          {
            file.createNewFile();
          }
          catch (IOException localIOException)
          {
            Logger.logException();
            return str;
          }
          FileOutputStream stream = null;
          try
          {
            stream = new FileOutputStream(file);
            stream.write(str.getBytes());
            stream.flush();
            Logger.logDebug();
          }
          catch (IOException localIOException)
          {
            Logger.logException();
          }
          finally
          {
            // Closed in finally so the stream is released even when the write fails; a close
            // failure is ignored.
            if (stream != null) {
              try
              {
                stream.close();
              }
              catch (IOException localIOException) {}
            }
          }
        }
      }
    }
    return str;
  }

  /**
   * Resolves this app's launcher activity and returns true only when its class extends
   * InstrumentedActivity or InstrumentedListActivity. Any failure, such as no match or a class
   * that cannot be loaded, gives false.
   */
  private static boolean isLauncherInstrumented(Context paramContext)
  {
    boolean bool = false;
    try
    {
      Intent localIntent = new Intent(strings[9]);
      localIntent.setPackage(paramContext.getPackageName());
      localIntent.addCategory(strings[7]);
      ActivityInfo activityInfo = paramContext.getPackageManager().resolveActivity(localIntent, 0).activityInfo;
      if (activityInfo != null)
      {
        Class<?> launcherClass = Class.forName(activityInfo.name);
        if ((launcherClass != null) && ((InstrumentedActivity.class.isAssignableFrom(launcherClass))
            || (InstrumentedListActivity.class.isAssignableFrom(launcherClass)))) {
          bool = true;
        }
      }
    }
    catch (Exception localException) {}
    return bool;
  }

  /**
   * Registers one shared receiver instance for five filters; calling again registers it again. The
   * strings[17] and strings[18] filters require data scheme strings[15]. Exceptions in the last
   * three registrations are swallowed, while the first two propagate.
   */
  private static void registerPushReceiver(Context paramContext)
  {
    Logger.logDebug();
    if (pushReceiver == null) {
      pushReceiver = new PushReceiver();
    }
    paramContext.registerReceiver(pushReceiver, new IntentFilter(strings[14]));
    paramContext.registerReceiver(pushReceiver, new IntentFilter(strings[16]));
    try
    {
      IntentFilter filter = new IntentFilter(strings[17]);
      filter.addDataScheme(strings[15]);
      IntentFilter filter1 = new IntentFilter(strings[18]);
      filter1.addDataScheme(strings[15]);
      IntentFilter filter2 = new IntentFilter(strings[19]);
      // Priority 1000 and this package's category match what checkManifest looks for through
      // hasReceiverForAction.
      filter2.setPriority(1000);
      filter2.addCategory(paramContext.getPackageName());
      paramContext.registerReceiver(pushReceiver, filter);
      paramContext.registerReceiver(pushReceiver, filter1);
      paramContext.registerReceiver(pushReceiver, filter2);
    }
    catch (Exception localException) {}
  }

  // XOR with a key that cycles over five values
  private static String xorDecode(char[] paramChars)
  {
    // Changes the array in place, with the key picked by position modulo 5, e.g. index 7 uses 42;
    // the result is interned, so equal results share one instance.
    for (int i = 0; i < paramChars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 103;
        break;
      case 1:
        key = 55;
        break;
      case 2:
        key = 42;
        break;
      case 3:
        key = 16;
        break;
      default:
        key = 97;
        break;
      }
      paramChars[i] = (char)(key ^ paramChars[i]);
    }
    return new String(paramChars).intern();
  }

  private static char[] toChars(String paramString)
  {
    // Arrays of two or more chars are returned unchanged; a one-char array has that char XORed
    // with 0x61 before xorDecode applies its cycling key.
    char[] chars = paramString.toCharArray();
    int length;
    do
    {
      length = chars.length;
      if (length >= 2) {
        return chars;
      }
    } while (length == 0);
    chars[0] ^= 0x61;
    return chars;
  }
}
