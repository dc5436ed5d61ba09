/*
 * Handles the post editor's title-bar buttons: the left one goes back and the right one validates
 * and publishes.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.DialogButtonListener;
import com.zaltano.princessmakeup.helpers.ActivityStats;

// 标题栏按钮: 返回 / 发表
final class PublishListener implements DialogButtonListener {
	/**
	 * 相应事件的主体
	 */
	final PubTopicActivity activity; 
	
	PublishListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		// back() runs before the page statistics end.
		this.activity.back();
		ActivityStats.onPageEnd();
	}

	@Override
	public final void rightBtnClicked() {
		// Nothing is sent unless validateInput passes.
		if (this.activity.validateInput()) {
			String messageStr = this.activity.messageEditView.getMessage();
			String subjectStr = this.activity.messageEditView.getSubject();
			
			// submit images
			this.activity.topicInfo.setImages(this.activity.imageEditView.getImages());
			
			// submit products
			this.activity.topicInfo.setProducts(this.activity.productEditView.getProducts());
			
			// submit message
			if (this.activity.messageEditView.hidden) {
				// With the message editor hidden, only the message is set; otherwise subject and
				// message go in together.
				this.activity.topicInfo.setMessage(messageStr);
			} else {
				this.activity.topicInfo.putSubjectMessage(subjectStr, messageStr);
			}
			// PublishCallback receives this listener so it can reach the activity's title bar and
			// topicInfo.
			this.activity.topicInfo.submit(new PublishCallback(this));
		}
	}
}
