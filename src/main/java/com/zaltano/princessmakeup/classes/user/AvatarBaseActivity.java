/*
 * Base for screens that let the user pick a photo from the gallery or the camera, crop it to a
 * square and upload it as an avatar or a background. showAvatarPicker or showBackgroundPicker sets
 * the static maxImageSize. That value sets the crop size and also decides in onActivityResult
 * which upload task runs. Request code 0 is the gallery pick, 1 is the camera capture and 2 is the
 * crop that follows a capture.
 */
package com.zaltano.princessmakeup.classes.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.task.AvatarUpdateTask;
import com.zaltano.princessmakeup.task.BackgroundUpdateTask;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.AppDialogs;

import java.io.File;

public abstract class AvatarBaseActivity extends BaseActivity {
	public static final String PORTRAIT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/princessmakeup/Portrait/";
	private static String[] photoChoices = new String[] { "选择本地图片", "拍照" };
	/**
	 * It is static so that openGalleryPicker can read it; 200 selects the avatar upload and 640
	 * selects the background upload.
	 */
	private static int maxImageSize = 200;
	public ImageView avatarView;
	protected ImageView backgroundView;
	/**
	 * A camera result crops cropInputUri into cropOutputUri, so both must hold the captured image
	 * and the crop target before that result arrives.
	 */
	Uri cropInputUri;
	Uri cropOutputUri;
	File photoFile;
	String photoPath;

	public final void showAvatarPicker() {
		maxImageSize = 200;
		showChooseDialog(photoChoices, "上传头像");
	}

	private void showChooseDialog(CharSequence[] photoChoices, String title) {
		new AlertDialog.Builder(this).setTitle(title).setIcon(android.R.drawable.btn_star)
				.setNegativeButton("取消", null)
				.setItems(photoChoices, new AvatarPickClickListener(this)).create().show();
	}

	public final void captureImage(final Uri filePath) {
		Intent camera_intent = new Intent("android.media.action.IMAGE_CAPTURE");
		camera_intent.putExtra("output", filePath);
		startActivityForResult(camera_intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
			case 2:
				// Nothing is uploaded if no path is set or the file was not written; photoFile is
				// read only when photoPath is not blank.
				if (isBlank(photoPath) || !photoFile.exists()) {
					break;
				} else if (200 == maxImageSize) {
					RequestCallback callback = new AvatarUploadCallback(this);
					callback.onStart();
					new AvatarUpdateTask(photoPath, callback).execute(new Integer[] { Integer.valueOf(100) });
				} else {
					RequestCallback callback = new BackgroundUploadCallback(this);
					callback.onStart();
					new BackgroundUpdateTask(photoPath, callback).execute(new Integer[] { Integer.valueOf(100) });
				}
				break;
			// A finished capture is cropped next, and the crop's result comes back as code 2 and
			// is uploaded.
			case 1:
				updateCropPhotoScale(cropInputUri, cropOutputUri);
				break;
			}
		}
	}

	public final void showBackgroundPicker() {
		maxImageSize = 640;
		showChooseDialog(photoChoices, "上传背景图片");
	}

	/**
	 * Only spaces, tabs, carriage returns and line feeds count as blank; any other whitespace
	 * makes the string non-blank.
	 */
	private static boolean isBlank(String str) {
		if (str == null || "".equals(str)) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (!(c == ' ' || c == '\t' || c == '\r' || c == '\n')) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public final void showMessage(String msg) {
		AppDialogs.showAnimatedToast(msg, -1);
		// ErrorToastRunnable runs on the app handler one second after the toast is shown.
		AppContext.getHandler().postDelayed(new ErrorToastRunnable(this), 1000);
	}

	/**
	 * The chooser is started from the current activity with request code 0, so the result reaches
	 * that activity's onActivityResult. The crop extras ask for a square of maxImageSize pixels,
	 * for example 200 by 200 for an avatar.
	 */
	public static void openGalleryPicker(Uri outputUri) {
		Intent gallery_intent = new Intent("android.intent.action.PICK");
		gallery_intent.setType("image/*");
		gallery_intent.putExtra("output", outputUri);
		gallery_intent.putExtra("crop", "true");
		gallery_intent.putExtra("aspectX", 1);
		gallery_intent.putExtra("aspectY", 1);
		gallery_intent.putExtra("outputX", maxImageSize);
		gallery_intent.putExtra("outputY", maxImageSize);
		AppContext.getInstance();
		AppContext.getCurrentActivity().startActivityForResult(
				Intent.createChooser(gallery_intent, "选择图片"), 0);
	}

	private void updateCropPhotoScale(Uri cropInputUri, Uri outputUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(cropInputUri, "image/*");
		intent.putExtra("output", outputUri);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", maxImageSize);
		intent.putExtra("outputY", maxImageSize);
		startActivityForResult(intent, 2);
	}
}
