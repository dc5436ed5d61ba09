/*
 * Profile header fragment. onCreateView finds the header views, sizes the background to a square
 * as wide as the screen and hides the activity's main content behind its loading pane;
 * onActivityCreated then starts loading the user named by the user_id extra and wires the fans and
 * follow rows to one listener. bindUserInfo fills counts, avatar, background and badge from a
 * UserProfileModel. onCreateView must run first, because it creates userInfoLoader and finds the
 * rows that onActivityCreated uses.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.alarm.UserProfileModel;
import com.zaltano.princessmakeup.social.UserInfoHelper;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * User Home Info Fragment
 */
public class UserHomeInfoFragment extends BaseFragment {
	
	private ImageView avatarView;
	private ImageView backgroundView;
	private TextView nameView;
	private TextView vipLabel;
	private ImageView vipBadge;
	private View vipLayer;
	private View followRow;
	private View fansRow;
	/**
	 * These are the activity's tabContent and mainContent views, package-visible so other classes
	 * in this package can reach them.
	 */
	View loadingPane;
	View contentView;
	
	UserInfoHelper userInfoLoader;
    /**
     * 载入用户信息
     *
     * @param profile
     */
	public final void bindUserInfo(UserProfileModel profile) {
		String fans = ValueUtils.toStr(profile.getValue("fans"));
		TextView fansLabel = (TextView) fansRow.findViewById(R.id.fansLabel);
		fansLabel.setText(fans);
		
		String follow = ValueUtils.toStr(profile.getValue("follow"));
		TextView followLabel = (TextView) followRow.findViewById(R.id.followLabel);
		followLabel.setText(follow);
		
		String avatar = ValueUtils.toStr(profile.getValue("avatar"));
		// The avatar uses the helper's variant with a default image; the background does not.
		UserInfoHelper.displayImageWithDefault(avatarView, avatar);
		
		String background = ValueUtils.toStr(profile.getValue("background"));
		UserInfoHelper.displayImage(backgroundView, background);
		
		String vLevel = ValueUtils.toStr(profile.getValue("v"));
		String vName = ValueUtils.toStr(profile.getValue("vt"));
		
		this.vipLayer.setVisibility(View.VISIBLE);
		
		// The v value picks the badge and an opaque ARGB text color: 9 gives m4, 2 gives m1, 3
		// gives m3 and 1 gives m2. Any other value hides the whole badge layer.
		if (vLevel.equals("9")) {
			this.vipBadge.setBackgroundResource(R.drawable.v_badge_m4);
			this.vipLabel.setTextColor(0xFF75277B);
		}
		else if (vLevel.equals("2")) {
			this.vipBadge.setBackgroundResource(R.drawable.v_badge_m1);
			this.vipLabel.setTextColor(0xFFFF9966);
		}
		else if (vLevel.equals("3")) {
			this.vipBadge.setBackgroundResource(R.drawable.v_badge_m3);
			this.vipLabel.setTextColor(0xFF0099CC);
		}
		else if (vLevel.equals("1")) {
			this.vipBadge.setBackgroundResource(R.drawable.v_badge_m2);
			this.vipLabel.setTextColor(0xFFCC6699);
		}
		else {
			this.vipLayer.setVisibility(View.GONE);
		}
		
		// The label text is set even when the layer is hidden.
		this.vipLabel.setText(vName);
	}

	/**
     * 活动激活
     * @param savedInstanceState
     */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Intent intent  = getActivity().getIntent();
		String userId = intent.getStringExtra("user_id");
		
		UserHomeActivity activity = (UserHomeActivity) getActivity();
		
		// userInfoLoader was created in onCreateView, which runs before onActivityCreated.
		this.userInfoLoader.loadUserInfo(userId, new UserInfoLoadTask(this, activity));
		
		// One listener serves both rows, and it is given the user id and the activity.
		FansTabClickListener tabCallback = new FansTabClickListener(this, userId, activity);
		this.fansRow.setOnClickListener(tabCallback);
		this.followRow.setOnClickListener(tabCallback);
	}

	/**
     * 当前视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     *
     * @return View
     */
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.view_userhome_userinfo, container, false);
        followRow = view.findViewById(R.id.tab_follow);
        fansRow = view.findViewById(R.id.tab_fans);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        backgroundView = (ImageView) view.findViewById(R.id.background);
        vipBadge = (ImageView) view.findViewById(R.id.vipBadge);
        vipLabel = (TextView) view.findViewById(R.id.vipLabel);
        vipLayer = view.findViewById(R.id.vipLayer);
        
        // These two views are looked up in the activity rather than in this fragment's view, so
        // the activity's layout must already be set when this view is created.
        loadingPane = getActivity().findViewById(R.id.tabContent);
        contentView = getActivity().findViewById(R.id.mainContent);
        
        // The content is hidden and the loading pane shown as soon as the info view exists.
        contentView.setVisibility(View.GONE);
        loadingPane.setVisibility(View.VISIBLE);
        
        nameView = (TextView) view.findViewById(R.id.nameLabel);
        // Alpha 76 of 255 makes the badge layer's background about 30 percent opaque.
        vipLayer.getBackground().setAlpha(76);
        vipLayer.setVisibility(View.GONE);
        
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundView.setVisibility(View.VISIBLE);
        
        // 设置图片大小
        int imageWidth = DisplayUtils.getScreenWidth();
        // Makes the background a square as wide as the screen: on a 720-pixel-wide screen both
        // sides become 720. The parent must be a RelativeLayout, or the cast fails.
        RelativeLayout.LayoutParams imageViewLayout = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
        imageViewLayout.width = imageWidth;
        imageViewLayout.height = imageWidth;
        backgroundView.setLayoutParams(imageViewLayout);
        
        this.userInfoLoader = new UserInfoHelper();
        
        // Alpha 178 of 255 is about 70 percent opacity.
        view.findViewById(R.id.backView).getBackground().setAlpha(178);

        return view;
	}
}
