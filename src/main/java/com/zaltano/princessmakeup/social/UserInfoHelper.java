package com.zaltano.princessmakeup.social;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.UserProfileModel;
import com.zaltano.princessmakeup.image.ImageLoader;

/**
 * userInfo stays null until the first load finishes parsing.
 */
public final class UserInfoHelper {
	
	UserProfileModel userInfo;
	
	public UserInfoHelper() {
	}
	
	public final UserProfileModel getUserInfo() {
		return userInfo;
	}
	
	public final void loadUserInfo(String user_id, LoadCallback calback){
		// onStart is called on the calling thread before the request is queued.
		calback.onStart();
		new UserInfoLoader(this, user_id, calback).execute(100);
	}

	public static Bitmap placeholderBitmap = null;
	
	public static void displayImage(ImageView imageView, String imageUrl){
		// 2130837776: 默认图片资源
		displayImageWithResId(imageView, imageUrl, 2130837776);
	}
	
	private static void displayImageWithResId(ImageView imageView, String imageUrl, int resId){
		// An empty URL shows the fallback resource without loading; a null URL throws here.
		if(imageUrl.equals("")){
			imageView.setImageResource(resId);
		}else{
			// The listener shows resId for the view when loading fails, and the
			// bitmap once it is loaded.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoader.getAvatarOptions(), new DefaultImageListener(resId));
		}
	}

	public static void displayImageWithDefault(ImageView imageView,
			String imageUrl) {
		// 2130837576: 默认图片资源
		displayImageWithResId(imageView, imageUrl, 2130837576);
	}
	
}
