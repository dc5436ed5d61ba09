/*
 * Screen for writing a forum post in one of four modes: new thread, edit thread, reply or edit
 * reply. The mode is taken from the PostRequest passed in bbs_topic_info, which the launching
 * intent must carry, since every step after the lookup uses it. onCreate wires the message, image,
 * product and extend-menu views to listener classes that reach back into this activity's
 * package-private fields. Images flow from the chooser or camera through onActivityResult,
 * ImageThumbThread and ImageHandler into imageEditView, and products come back with result code
 * 1025. The title bar's publish button runs PublishListener, which copies the editors' content
 * into topicInfo and submits it.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.bbs.views.UPubTopicExtendView;
import com.zaltano.princessmakeup.classes.bbs.views.UPubTopicImageEditView;
import com.zaltano.princessmakeup.classes.bbs.views.UPubTopicMessageEditView;
import com.zaltano.princessmakeup.classes.bbs.views.UPubTopicProductEditView;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.alarm.PostDetail;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.request.PostRequest;
import com.zaltano.princessmakeup.helpers.FileTypeUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.File;

/**
 * 论坛发帖页面
 *
 */
public class PubTopicActivity extends BaseActivity {
	/**
	 * 消息编辑框
	 */
	UPubTopicMessageEditView messageEditView;
	/**
	 * 扩展菜单切换按钮
	 */
	private Button toggleButton;
	
	/**
	 *
	 * 扩展菜单视图
	 */
	UPubTopicExtendView extendView;
	
	/**
	 * 图片编辑视图
	 */
	UPubTopicImageEditView imageEditView;
	
	/**
	 * 产品编辑视图
	 */
	UPubTopicProductEditView productEditView;

	/**
	 * 页面点击事件监听
	 */
	public View.OnClickListener clickListener = new PubTopicClickListener(this);
	
	/**
	 * topic info
	 */
	PostRequest topicInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// set view
		this.setContentView(R.layout.u_act_pub_topic);
		
		// Both return values are discarded here; validateInput repeats the needsLogin check before
		// publishing.
		Cosmeapp.getInstance();
		Cosmeapp.needsLogin();
		
		// message view
		messageEditView = (UPubTopicMessageEditView)findViewById(R.id.v_pub_topic_message_edit);
		
		// toggle view
		toggleButton = (Button)findViewById(R.id.v_pub_topic_toggle_button);
		
		// extend view
		extendView = (UPubTopicExtendView)findViewById(R.id.v_pub_topic_extend_menu);
		
		// image view
		imageEditView = (UPubTopicImageEditView)findViewById(R.id.v_pub_topic_image_edit);
		
		// product edit view
		productEditView = (UPubTopicProductEditView)findViewById(R.id.v_pub_topic_product_edit);
		
		// bind events
		// image view body
		this.imageEditView.getCancelButton().setOnClickListener(new ImageButtonClickListener(this));
		// The image editor's cancel button picks or shoots an image depending on the editor's
		// mode, and the product editor's add button opens the category picker.
		this.productEditView.getAddButton().setOnClickListener(new CategoryClickListener(this));
		
		// toggle button
		this.toggleButton.setOnClickListener(new ExtendToggleListener(this));
		
		// extend button
		this.extendView.getFirstButton().setOnClickListener(this.clickListener);
		// All three extend-menu buttons share one listener, which dispatches on the view id.
		this.extendView.getSecondButton().setOnClickListener(this.clickListener);
		this.extendView.getThirdButton().setOnClickListener(this.clickListener);
		
		// product edit listener
		this.productEditView.setCallback(new ProductCountListener(this));

		// bind listeners
		// image view listeners
		this.imageEditView.addItem(new ImageCountListener(this));

		// other Events
		HideExtendTouchListener hideExtendListener = new HideExtendTouchListener(this);
		// Touching either text field collapses the extend menu.
		this.messageEditView.getSubjectView().setOnTouchListener(hideExtendListener);
		this.messageEditView.getMessageView().setOnTouchListener(hideExtendListener);
		
		// get topic info
		this.topicInfo = (PostRequest)this.getIntent().getSerializableExtra("bbs_topic_info");
		
		// read group id
		this.topicInfo.getParam("group_id");
		
		// handle
		if (this.topicInfo.isEditThread() || this.topicInfo.isNewThread()) {
			// show message input
			this.messageEditView.show();
			// Thread modes start the cursor in the subject field.
			this.messageEditView.getSubjectView().requestFocus();
			
			// has message left
			if (this.topicInfo.isEditThread()) {
				// Edit-thread mode prefills the subject, message and images, and sets the image
				// badge to match.
				this.messageEditView.setSubject(this.topicInfo.getParam("subject"));
				this.messageEditView.setMessage(this.topicInfo.getParam("message"));
				this.imageEditView.setItems(this.topicInfo.getImages());
				this.extendView.setFirstBadge(this.topicInfo.getImages().size());
			}
		} else if(this.topicInfo.isEditReply() || this.topicInfo.isReply()){
			// expose reply editor
			this.messageEditView.hide();
			// Reply modes call hide() on the message editor and focus its message field.
			this.messageEditView.getMessageView().requestFocus();
			
			// Only edit-reply prefills; a fresh reply starts empty apart from its products.
			if (this.topicInfo.isEditReply()) {
				this.messageEditView.setMessage(this.topicInfo.getParam("message"));
				this.imageEditView.setItems(this.topicInfo.getImages());
				this.extendView.setFirstBadge(this.topicInfo.getImages().size());
			}
		}

		// initialize productEditView
		this.productEditView.setProducts(this.topicInfo.getProducts());
		// Products and their badge are loaded in every mode, including new posts.
		this.extendView.setSecondBadge(this.topicInfo.getProducts().size());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// shouldReload is inherited from BaseActivity; when it returns true, the extend menu is
		// reopened on resume.
		if (shouldReload()) {
			this.extendView.show();
		}
	}

	/**
	 *
	 * 页面销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 拍照或选择的图片路径
	 */
	String imagePath;

	/**
	 * 设置标题及发表按钮事件
	 */
	@Override
	public final void showTitle() {
		// Sets the title from the post mode. A mode matching none of the four keeps the current
		// title but still gets the publish listener.
		if (this.topicInfo.isNewThread()) {
			this.titleBar.setTitle("发帖");
		} else if (this.topicInfo.isEditThread()) {
			this.titleBar.setTitle("编辑发帖");
		} else if (this.topicInfo.isReply()) {
			String userName = ValueUtils.toStr(this.topicInfo.getPost().getValue(Post.userNameKey));
			Class<?> postClass = this.topicInfo.getPost().getClass();
			// This is an exact class match. A post of class PostDetail is titled as a reply to the
			// thread starter; any other class is titled with the user's name.
			if (!postClass.equals(PostDetail.class)) {
				this.titleBar.setTitle("回复" + userName);
			} else {
				this.titleBar.setTitle("回复楼主");
			}
		} else if (this.topicInfo.isEditReply()) {
			this.titleBar.setTitle("编辑回帖");
		}
		// The title bar's left and right buttons go to PublishListener: back and publish.
		this.titleBar.setListener(new PublishListener(this));
	}
	
	/**
	 * 验证数据
	 * @return boolean is valid
	 */
	public final boolean validateInput() {
		Cosmeapp.getInstance();
		// When needsLogin returns true, the input is rejected without a toast.
		if (!Cosmeapp.needsLogin()) {
			// Checks stop at the first failure, each with its own toast: empty subject, then
			// subject over 15 characters, then empty message.
			if (this.messageEditView.hasSubject() &&
				this.messageEditView.getSubject().trim().equals("")) {
				ToastUtils.makeText(this.context, "标题不能为空哦~", Toast.LENGTH_SHORT).show();
				return false;
			}
			// Length is measured after trim, so surrounding spaces never count and 16 visible
			// characters fail.
			if (this.messageEditView.hasSubject() &&
				this.messageEditView.getSubject().trim().length() > 15) {
				ToastUtils.makeText(this.context, "标题不能超过15个字哦~", Toast.LENGTH_SHORT).show();
				return false;
			}
			// The message is checked in every mode; the subject is checked only when hasSubject()
			// is true.
			if (this.messageEditView.getMessage().trim().equals("")) {
				ToastUtils.makeText(this.context, "内容不能为空哦~", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * 解析图片文件
	 * @param data intent
	 */
	public final String resolveImagePath(Intent data) {
		// Returns a file path for the picked image, or null when the file is not a photo. It
		// expects data and its URI to be non-null and runs on ImageThumbThread.
		String path = null;
		
		Uri originalUri = data.getData();
		// The URI is percent-decoded first so that the prefixes and file names compare as plain
		// text.
		String originalUriStr = Uri.decode(originalUri.toString());
		String sdcardPrefix = "file:///sdcard" + File.separator;
		String sdcardMntPrefix = "file:///mnt/sdcard" + File.separator;
		if (originalUriStr.startsWith(sdcardPrefix)) {
			path = Environment.getExternalStorageDirectory().getPath() + File.separator + originalUriStr.substring(sdcardPrefix.length());
		} else if (originalUriStr.startsWith(sdcardMntPrefix)) {
			path = Environment.getExternalStorageDirectory().getPath() + File.separator + originalUriStr.substring(sdcardMntPrefix.length());
		}
		
		// Any other URI is looked up in the MediaStore DATA column; a missing cursor or zero rows
		// leaves an empty path.
		if (ValueUtils.isBlank(path)) {
			@SuppressWarnings("deprecation")
			Cursor cursor = this.context.managedQuery(originalUri, new String[]{ MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					path = cursor.getString(columnIndex);
				} else {
					path = "";
				}
			} else {
				path = "";
			}
		}
		// The extension is the text after the last dot. With no dot, lastIndexOf gives -1 and the
		// whole path is taken.
		String ext = ValueUtils.isBlank(path) ? "" : path.substring(path.lastIndexOf('.') + 1);
		String fileType = FileTypeUtils.getFileType(ext);
		// A type other than photo posts a toast through AppContext.getHandler() and returns null,
		// which makes ImageThumbThread stop.
		if (!"photo".equals(fileType)) {
			AppContext.getHandler().post(new ImageFileToastRunnable(this));
			path = null;
		}
		
		return path;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from either the gallery (request 0) or the camera (request 1) starts
		// ImageThumbThread. The handler is built here so its messages come back to this thread.
		if (resultCode == Activity.RESULT_OK) {
			// 处理图片缩略图
			Handler handler = new ImageHandler(this);
			new ImageThumbThread(this, requestCode, data, handler).start();
		} else if (resultCode == 1025) {
			// Result code 1025 carries the chosen product as a serializable ReviewModel under
			// product_info.
			ReviewModel product = (ReviewModel)data.getSerializableExtra("product_info");
			this.productEditView.setProduct(product);
			
			this.productEditView.showProduct();
			// The second badge is recounted from the editor after the product is set.
			this.extendView.setSecondBadge(this.productEditView.getProducts().size());
			
			// The product editor is opened only if it is hidden. Result codes other than RESULT_OK
			// and 1025, including cancels, are ignored.
			if (!this.productEditView.isShowing()) {
				// show productEditView
				this.productEditView.show();
			}
		}
	}
	
    @Override
    public void onBackPressed(){
    	// Back closes one layer at a time: first the image editor, then the product editor, then
    	// the extend menu, and only then the screen.
    	if (this.imageEditView.isShowing()) {
    		this.imageEditView.hide();
    	} else if (this.productEditView.isShowing()) {
    		this.productEditView.hide();
    	} else if (this.productEditView.isShowing() || this.imageEditView.isShowing() || !extendView.isShowing()) {
    		super.onBackPressed();
    	} else {
    		extendView.hide();
    	}
    }
}
