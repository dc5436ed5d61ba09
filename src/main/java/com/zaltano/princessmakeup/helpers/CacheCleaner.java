/*
 * Wipes the app's local data on a worker thread. clearCacheAsync shows a toast when the current
 * screen is AboutAppActivity and starts a ClearCacheThread, which calls clearAllCaches. That
 * method deletes the portrait and forum files, the WebView databases, the image caches and several
 * preference stores. It then sends a message to clearHandler so ClearCacheHandler can show a
 * completion toast and later hide it through clearDoneTask.
 */
package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.classes.assist.AboutAppActivity;
import com.zaltano.princessmakeup.classes.user.AvatarBaseActivity;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.storage.prefs.FriendlyPrefs;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;
import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;
import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

import java.io.File;

public final class CacheCleaner{

	private static CacheCleaner instance;
	
	private CacheCleaner(){}
	
	public static synchronized CacheCleaner getInstance(){
		if (instance == null){
			instance = new CacheCleaner();
		}
		return instance;
	}
	/**
	 * A no-argument Handler binds to the looper of whichever thread first initialises this class,
	 * so its messages are handled there and not on the worker that sends them.
	 */
	static Handler clearHandler = new ClearCacheHandler();
	static Runnable clearDoneTask = new ClearDoneTask();
	public static void clearAllCaches(){
		//portrait dir
		File portraitDir = new File(AvatarBaseActivity.PORTRAIT_DIR);
		if (portraitDir.exists() && portraitDir.isDirectory()){
			// Entries are deleted one level deep. A subdirectory that still has contents stays,
			// and so then does its parent directory.
			for (File item : portraitDir.listFiles()){
				item.delete();
			}
			portraitDir.delete();
		}
		//forum cache dir
		String cacheDirLocation = Environment.getExternalStorageDirectory().getAbsolutePath() + "/princessmakeup/Forum/";
		File forumCacheDir = new File(cacheDirLocation);
		if (forumCacheDir.exists() && forumCacheDir.isDirectory()){
			for (File item : forumCacheDir.listFiles()){
				item.delete();
			}
			forumCacheDir.delete();
		}
		//web database 
		AppContext.getInstance();
		Activity currentActivity = AppContext.getCurrentActivity();
		// The WebView database files and their -shm and -wal journal files are removed by name
		// through the current activity.
		currentActivity.deleteDatabase("webview.db");
		currentActivity.deleteDatabase("webview.db-shm");
		currentActivity.deleteDatabase("webview.db-wal");
		currentActivity.deleteDatabase("webviewCache.db");
		currentActivity.deleteDatabase("webviewCache.db-shm");
		currentActivity.deleteDatabase("webviewCache.db-wal");
		
		//memory & disk cache for images
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiscCache();
		//preferences
		FriendlyPrefs.getInstance().clear();
		// The guide of this version was seen: a cleared cache does not show it again.
		String guideKey = "APP_GUIDE" + Cosmeapp.getInstance().getVersion();
		// The flag is read before clear() wipes it and, when it was false, written back as false
		// so that value survives the clear.
		boolean guideSeen = !IndexPrefs.getInstance().getBooleanTrue(guideKey);
		IndexPrefs.getInstance().clear();
		if (guideSeen) {
			IndexPrefs.getInstance().putBoolean(guideKey, false);
		}
		SearchHistoryPrefs.getInstance().clear();
		SkinTestPrefs.getInstance().clear();
		// The message's what value is unused; the handler only checks which activity is current.
		clearHandler.sendEmptyMessage(0);
		// The timestamp is recorded after FriendlyPrefs was cleared above, so it is kept.
		FriendlyPrefs.getInstance().recordTime("LAST_CLEAR_CACHE_TIME");
	}
	public final void clearCacheAsync(){
		// A null current activity throws before the thread starts; the exception is printed and no
		// clearing happens.
		try{
			AppContext.getInstance();
	    	if (AppContext.getCurrentActivity().getClass() == AboutAppActivity.class){
	    		AppDialogs.showAnimatedToast("正在清除...", -1);
	    	}
	    	new ClearCacheThread(this).start();
		}catch (NullPointerException npe){
			npe.printStackTrace();
		}
	}
}
