/*
 * Request callback that fills CartoonInfoActivity after its CartoonLoader has loaded. onStart
 * shows the title bar spinner. onFinish reads the author fields from the model, writes the
 * description, title and avatar into the activity's views, and stores the user id for the share
 * and follow actions. When relation_button is "1", it also sets the follow button text.
 */
package com.zaltano.princessmakeup.classes.cartoon;

import android.view.View;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.util.List;

final class CartoonDetailCallback extends RequestCallback {
	final CartoonInfoActivity activity;
	
	CartoonDetailCallback(CartoonInfoActivity cartoonInfoActivity) {
		super();
		this.activity = cartoonInfoActivity;
	}

	@Override
	public final void onStart() {
		this.activity.titleBar.showLoading();
	}

	@Override
	public final void onFinish() {
		this.activity.titleBar.hideLoading();
		this.activity.progressView.setVisibility(View.VISIBLE);
		String userId = ValueUtils.toStr(activity.model
				.getField("user_id"));
		// The id is stored on the activity because CartoonShareClickListener and the title bar's
		// follow button read userId later.
		this.activity.userId = userId;
		String avatar = ValueUtils.toStr(activity.model.getField("cartoon_avatar"));
		String nickName = ValueUtils.toStr(activity.model.getField("user_name"));
		String relation = ValueUtils.toStr(activity.model.getField("relation"));
		String relationButton = ValueUtils.toStr(activity.model.getField("relation_button"));
		List<String> contentlist = activity.model.getCartoon().getDesc();
		String contentTxt = "";
		// join the lines with line breaks, without a trailing one
		for (int i = 0; i < contentlist.size() - 1; i++) {
			contentTxt = contentTxt + contentlist.get(i) + "\n";
		}
		// The loop stops one short of the end, so the last line is added here. For example, lines
		// [a, b, c] become "a\nb\nc", and an empty list gives "".
		if (contentlist.size() > 0) {
			contentTxt = contentTxt
					+ contentlist.get(contentlist.size() - 1);
		}
		this.activity.contentText.setText(contentTxt);
		this.activity.titleText.setText("查看" + nickName + "的帖子");
		ImageLoader.getInstance().displayImage(avatar, this.activity.avatarView,
				ImageLoader.getAvatarOptions());
		this.activity.shareButton.setOnClickListener(new CartoonShareClickListener(this));
		// updateFollowState runs only when relation_button is "1"; for any other value the title
		// bar's right button is left as it was.
		if (relationButton.equals("1"))
			this.activity.updateFollowState(relation);
	}
}
