/*
 * Screen that shows one cartoon post's author and description. onCreate binds the views and starts
 * CartoonLoader with the id from the "data" extra, and CartoonDetailCallback fills the views when
 * loading finishes. The title bar's left button closes the screen. Its right button follows the
 * author through FollowSubmitter, and FollowResultCallback then updates the button text from the
 * reply.
 */
package com.zaltano.princessmakeup.classes.cartoon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.social.FollowSubmitter;
import com.zaltano.princessmakeup.data.cartoon.CartoonLoader;

public class CartoonInfoActivity extends BaseActivity{
	TextView contentText;
	TextView titleText;
	ImageView avatarView;
	View shareButton;
	View progressView;
	/**
	 * CartoonDetailCallback sets this when loading finishes, and the share and follow actions read
	 * it.
	 */
	String userId="";
	CartoonLoader model = new CartoonLoader();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uactivity_cartoon);
		this.titleBar = ((TitleBar) findViewById(R.id.titlebar));
		this.avatarView = (ImageView) findViewById(R.id.iv_cartoon_avatar);
		this.contentText = (TextView) findViewById(R.id.tv_content);
		this.titleText = ((TextView) findViewById(R.id.tv_noticetitle));
		this.shareButton = findViewById(R.id.mbtn_send_cartoon);
		this.progressView = findViewById(R.id.rl_loading_cartoon);
		// getIntExtra falls back to id 0 when the "data" extra is missing.
		int id = getIntent().getIntExtra("data", 0);
		// The load starts only after every view field is bound, because CartoonDetailCallback
		// writes into these views.
		this.model.load(id,new CartoonDetailCallback(this));
	}

	@Override
	public final void showTitle() {
		// The listener sends the left button to finish and the right button to followUser.
		this.titleBar.setListener(new TitleBarClickListener(this));
	}

	public final void updateFollowState(String relation) {
		this.titleBar.setRightButtonImage(R.drawable.mbtn_normal_relation);
		// Relation "1" or "3" shows the unfollow label; any other value, such as "0" or "2", shows
		// follow.
		if ((relation.equals("1")) || (relation.equals("3")))
			this.titleBar.setRightButtonText(" 取消关注 ");
		else
			this.titleBar.setRightButtonText("关注");
	}

	public final void followUser(String userId) {
		// A follow is submitted only when needsLogin() returns false; otherwise this method sends
		// nothing.
		if (!Cosmeapp.getInstance().needsLogin())
			FollowSubmitter.follow(userId, new FollowResultCallback(this));
	}
}
