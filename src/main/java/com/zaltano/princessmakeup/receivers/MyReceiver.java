/*
 * Receives JPush broadcasts and dispatches on the intent action. Only an opened notification leads
 * to an action: if its extra JSON carries a check_update version code above the running app's, an
 * ACTION_VIEW of the update URL is launched; otherwise StartActivity is started in a new task. The
 * registration, message, notification-received, rich-push and unknown actions read values but
 * start nothing. Each method catches its exceptions, so a malformed push does not crash the
 * receiver.
 */
package com.zaltano.princessmakeup.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.classes.StartActivity;
import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONObject;

import java.util.Set;

/**
 * @description 消息推送广播接收器
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The try also covers a null bundle: a NullPointerException from any bundle lookup is
		// caught and printed.
		try {
			Bundle bundle = intent.getExtras();
	        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
	        	 String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
	                    
	        } else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
	        	final String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
	            
	        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
	        	new StringBuilder("接收到推送下来的自定义消息: ").append(bundle.getString(JPushInterface.EXTRA_MESSAGE));
	    
	        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
	        	int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
	            
	        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
	        	new StringBuilder("onReceive - ").append(intent.getAction()).append(", extras: ").append(dumpExtras(bundle));
	
	            if (hasNewVersion(bundle)) {
	                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUpdateUrl(bundle)));
	                // NEW_TASK is needed because a receiver context is not an activity.
	                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                context.startActivity(myIntent);
	            } else {
	                //打开自定义的Activity
	                Intent i = new Intent(context, StartActivity.class);
	                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                context.startActivity(i);
	            } 
	            
	        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
	        	new StringBuilder("用户收到到RICH PUSH CALLBACK: ").append(bundle.getString(JPushInterface.EXTRA_EXTRA));
	
	        } else {
	        	new StringBuilder("Unhandled intent - ").append(intent.getAction());
	        }
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 是否有新版本需要更新
	 * @param extra
	 */
	private static boolean hasNewVersion(Bundle extra){
		// Reads EXTRA_EXTRA as a JSON object; a missing or unparsable extra throws and falls
		// through to false. Example: check_update 12 against a running version code of 11 returns
		// true, while 11 or lower returns false.
		try {
			JSONObject extra_json = new JSONObject(extra.getString(JPushInterface.EXTRA_EXTRA));
			new StringBuilder("Extra----->").append(extra_json.toString());
			JsonFields extra_fields = new JsonFields(extra_json);
			int version_code = extra_fields.getInt("check_update");
			new StringBuilder("有新版本更新version_code : ").append(version_code).append("CurrentVersionCode : ").append(Cosmeapp.getInstance().getVersionCode());

			if(version_code > Cosmeapp.getInstance().getVersionCode()){
				return true;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 更新版本的URL
	 * 如果不是设置了更新版本的URL，返回主页的URL
	 * @param extra
	 */
	private static String getUpdateUrl(Bundle extra){
		// Returns update_url only when it is non-empty and its scheme is http or https, compared
		// case-insensitively, so a file: link, for example, is replaced by the fixed home-page
		// URL. A null value or a parse failure also falls back to that URL.
		try {
			JSONObject extra_json = new JSONObject(extra.getString(JPushInterface.EXTRA_EXTRA));
			JsonFields extra_fields = new JsonFields(extra_json);
			String version_url = extra_fields.getString("update_url");
			if (!version_url.equals("")) {
				String scheme = Uri.parse(version_url).getScheme();
				if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
					return version_url;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "http://www.beauty-app.example";
	}
	
	// 打印所有的 intent extra 数据
	private static String dumpExtras(Bundle bundle) {
		// The notification id is read with getInt, matching how onReceive reads it; every other
		// key is read as a String. Any exception returns the fixed error marker instead.
		try {
	        StringBuilder sb = new StringBuilder();
	        Set<String> keys = bundle.keySet();
	        for (String key : keys) {
	            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)){
	                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
	            }else {
	                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
	            }
	        }
	        return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "EORROR";
    }

}
