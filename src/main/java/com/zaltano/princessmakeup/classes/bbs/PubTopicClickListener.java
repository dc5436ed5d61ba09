/*
 * Dispatches the extend menu's image, camera and product buttons by view id. The image and product
 * buttons open their editor when it already holds items; otherwise they start the gallery chooser
 * or the category picker. The camera button launches a capture into the Forum folder. All results
 * land in PubTopicActivity.onActivityResult, and ids outside the three cases do nothing.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.product.CategoryActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主题发布某些按钮点击事件
 * 
 */
final class PubTopicClickListener implements View.OnClickListener {
	/**
	 * 触发此监听事件的activity
	 */
	final PubTopicActivity activity;

	PubTopicClickListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_pub_topic_image:
				if (this.activity.imageEditView.getImages().size() > 0) {
					// With images present, the editor is reset to its default mode and shown
					// instead of picking another file.
					this.activity.imageEditView.resetMode();
					this.activity.imageEditView.show();
				} else {
				    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				    intent.addCategory(Intent.CATEGORY_OPENABLE);
				    intent.setType("image/*");
				    // Request code 0 makes ImageThumbThread resolve the path from the returned
				    // URI.
				    this.activity.startActivityForResult(
			    		Intent.createChooser(intent, "选择图片"),
			    		0
				    );
				}
				break;
			case R.id.v_pub_topic_camera:
				String folderPath = "";
				// folderPath stays empty unless storage is mounted, and the blank check below then
				// shows a toast.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/princessmakeup/Forum/";
					File dir = new File(folderPath);
					if (!dir.exists()) {
						dir.mkdirs();
					}
				}
				if (ValueUtils.isBlank(folderPath)) {
					ToastUtils.makeText(this.activity.context, "拍照功能不可用，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
				} else {
					// Names follow bbs_yyyyMMddHHmmss.jpg, so a second shot within the same second
					// reuses the name.
					String fileName = "bbs_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
					Uri mediaUri = Uri.fromFile(new File(folderPath, fileName));
					// Stored on the activity because, for request code 1, ImageThumbThread reads
					// imagePath rather than the returned intent.
					this.activity.imagePath = folderPath + fileName;
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
					this.activity.startActivityForResult(intent, 1);
				}
				break;
			case R.id.v_pub_topic_add_product_info:
				// A non-empty product list opens the editor; an empty one goes straight to the
				// category picker, whose product is taken in by the 1025 branch of
				// onActivityResult.
				if (this.activity.productEditView.getProducts().size() > 0) {
					this.activity.productEditView.show();
				} else {
					Intent intent = new Intent(this.activity.context, CategoryActivity.class);
					intent.putExtra("from_bbs_add_productinfo", true);
					this.activity.startActivityForResult(intent, 0);
				}
				break;
		}
	}
}
