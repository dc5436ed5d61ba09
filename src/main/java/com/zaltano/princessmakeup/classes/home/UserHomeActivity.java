/*
 * Profile screen for another user, named by the user_id intent extra. onCreate wires the back and
 * follow controls to one shared click listener and adds a square cover header and a stats header
 * to the list; other classes reach the list and the two content panes through the getters. The
 * follow button starts hidden with a placeholder label, updateFollowState later sets its label and
 * visibility, and toggleFollow posts a follow request whose reply UserRelationCallback handles.
 */
package com.zaltano.princessmakeup.classes.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.social.FollowSubmitter;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.TouchEffects;

/**
 * UserHomeActivity
 * User profile.
 *
 */
public class UserHomeActivity extends BaseActivity {
	
	private TextView nameView;
	private TextView infoView;
	
	Button followButton;
	
	private FooterMoreListView listView;
	private View mainContent;
	private View tabContent;

	private View followArea;
	private View backArea;
	
	private Button backButton;
	
	private View headerView;
	private View statsHeader;
	private View avatarView;
	
	public View.OnClickListener clickListener = new UserHomeClickListener(this);

    /**
     * Init
     */
	@Override
	public final void showTitle() {
	}
	
	/**
	 * Update follow state
	 *
	 *
	 * @param relation
	 * @param status
	 */
	public final void updateFollowState(String relation, String status) {
		// Relation 1 or 3 gets the unfollow label, and any other value gets the follow label; only
		// status 1 shows the button. Both strings must be non-null.
		if (relation.equals("1") || relation.equals("3")) {
			followButton.setText("取消关注");
		}
		else {
			followButton.setText("关注");
		}
		
		if (status.equals("1")) {
			followButton.setVisibility(View.VISIBLE);
		}
		else {
			followButton.setVisibility(View.GONE);
		}
	}

    /**
     * Update profile
     *
     * @param name
     * @param location
     * @param age
     */
	public final void updateProfile(String name, String location, String age) {
		// Age is appended only when it is neither empty nor 0: location Shanghai with age 25 gives
		// "Shanghai, 25岁", while age 0 leaves Shanghai.
		if (! age.equals("") && ! age.equals("0")) {
			location = location + ", " + age + "岁";
		}
		
		nameView.setText(name);
		infoView.setText(location);
	}
	
	public final FooterMoreListView getListView() {
		return listView;
	}
	
	public final View getMainContent() {
		return mainContent;
	}
	
	public final View getTabContent() {
		return tabContent;
	}

    /**
     * close current activity
     */
	public final void close() {
		finish();
	}

    /**
     * Toggle follow user
     */
	public final void toggleFollow() {
		Cosmeapp.getInstance();
		// The request is sent only when no login is needed; otherwise the call does nothing here.
		if (!Cosmeapp.needsLogin()) {
			String userId = getIntent().getStringExtra("user_id");		
			FollowSubmitter.follow(userId, new UserRelationCallback(this));
		}
	}

	/**
     * onCreate
     * @param savedInstanceState
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_userhome);
		
		listView = (FooterMoreListView) findViewById(R.id.listView);
		
		nameView = (TextView) findViewById(R.id.userName);
		infoView = (TextView) findViewById(R.id.userInfo);
		
		backArea = findViewById(R.id.backArea);
		followArea = findViewById(R.id.followArea);
		
		backButton = (Button) findViewById(R.id.backButton);
		followButton = (Button) findViewById(R.id.followButton);
		
		mainContent = findViewById(R.id.mainContent);
		tabContent = findViewById(R.id.tabContent);
		
		// Until the follow state is known the button is hidden and shows a placeholder label.
		followButton.setVisibility(View.GONE);
		followButton.setText("...");
		followButton.setClickable(false);
		followArea.setClickable(false);
		
		backButton.setOnTouchListener(TouchEffects.pressListener);
		followButton.setOnTouchListener(TouchEffects.pressListener);
		
		backArea.setOnClickListener(clickListener);
		followArea.setOnClickListener(clickListener);
		
		backButton.setOnClickListener(clickListener);
		followButton.setOnClickListener(clickListener);
		
		headerView = getLayoutInflater().inflate(R.layout.view_userhome_profile, null);
		statsHeader = getLayoutInflater().inflate(R.layout.view_userhome_stats, null);
		
		avatarView = headerView.findViewById(R.id.coverImage);
		// The cover is made square and as wide as the screen, for example 1080 by 1080 on a
		// 1080-pixel-wide display. Its parent must be a FrameLayout, or the cast fails.
		int imageWidth = DisplayUtils.getScreenWidth();
		FrameLayout.LayoutParams imageViewLayout = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
       	imageViewLayout.width = imageWidth;
       	imageViewLayout.height = imageWidth;
       	avatarView.setLayoutParams(imageViewLayout);
       	
       	// The profile header comes first and the stats header second; both are added before the
       	// adapter is set, and together they take the first list positions ahead of the data rows.
       	listView.addHeaderView(headerView);
		listView.addHeaderView(statsHeader);
		listView.setAdapter(null);
		listView.hideFooter();
	}

	/**
     * onResume
     */
	@Override
	public void onResume() {
		super.onResume();
	}
}
