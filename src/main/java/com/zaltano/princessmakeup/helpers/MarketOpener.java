package com.zaltano.princessmakeup.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * 打开应用市场中本应用的详情页
 */
public final class MarketOpener {
	
	
	public static boolean openMarket(Context context){
		boolean open_success = false;
		Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
	
		List<ResolveInfo> resolve_infos = context.getPackageManager().queryIntentActivities(marketIntent,32);
		// Checking for resolvers first keeps startActivity from throwing ActivityNotFoundException
		// on devices with no market app.
		if (resolve_infos != null && resolve_infos.size() > 0){
			context.startActivity(marketIntent);
			open_success = true;
		}
		return open_success;
	}

}
