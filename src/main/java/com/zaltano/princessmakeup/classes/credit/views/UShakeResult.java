/*
 * Row view that shows one shake reward entry: setMode inflates a simple or a detail layout into
 * itself and finds the icon, title and description views, then bind fills them from a ShakeModel
 * and picks a click action from its type. setMode must run before bind, because bind writes to the
 * views that setMode assigns.
 */
package com.zaltano.princessmakeup.classes.credit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ShakeModel;
import com.zaltano.princessmakeup.helpers.TouchEffects;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

/**
 * UShakeResult
 * N豆奖励
 *
 */
public class UShakeResult extends RelativeLayout {

	/**
	 * 简单模式
	 */
	public static int MODE_SIMPLE = 1;

	/**
	 * 详情页模式
	 */
	public static int MODE_DETAIL = 2;

	/**
	 * 帖子类型
	 */
	protected final String threadType = "thread";

	/**
	 * n豆类型
	 */
	protected final String creditType = "credit";

	/**
	 * 空类型
	 */
	protected final String noneType = "none";

	/**
	 *  图标View
	 */
	protected ImageView iconView;

	/**
	 *  标题View
	 */
	protected TextView titleView;

	/**
	 *  描述View
	 */
	protected TextView descView;

	/**
     * Constructor
     *
     * @param context
     */
	public UShakeResult(Context context) {
		super(context);
	}

	/**
     * Constructor
     * @param context
     * @param attrs
     */
	public UShakeResult(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置模式
	 *
	 * @param mode
	 */
	public final void setMode(int mode) {
		// Any mode other than MODE_SIMPLE, including an unknown value, gets the detail layout.
		if (MODE_SIMPLE == mode) {
			LayoutInflater.from(getContext()).inflate(R.layout.view_ushake_result_simple, this);
		} else {
			LayoutInflater.from(getContext()).inflate(R.layout.view_ushake_result_detail, this);
		}

		// In the layout editor the touch listener and view lookups are skipped, so the view fields
		// stay unset there.
		if (! isInEditMode()) {
			// 指定响应
			setOnTouchListener(TouchEffects.pressListener);
			// 初始化状态
			titleView = (TextView) findViewById(R.id.labelTitle);
			descView = (TextView) findViewById(R.id.labelDesc);
			iconView = (ImageView) findViewById(R.id.icon);
		}
	}

	/**
	 * 绑定
	 *
	 * @param shakeModel
	 */
	public final void bind(ShakeModel shakeModel) {
		String icon = ValueUtils.toStr(shakeModel.getValue("icon"));
		String title = ValueUtils.toStr(shakeModel.getValue("title"));
		String desc = ValueUtils.toStr(shakeModel.getValue("desc"));
		String value = ValueUtils.toStr(shakeModel.getValue("value"));
		String type = ValueUtils.toStr(shakeModel.getValue("type"));

		DisplayImageOptions options = ImageLoader.getAvatarOptions();
		// A type of end shows a fixed local drawable instead of loading the icon URL.
		if (type.equals("end")) {
			iconView.setImageResource(R.drawable.ushake_result_game_over);
		} else {
			ImageLoader.getInstance();
			ImageLoader.getInstance().displayImage(icon, iconView, options);
		}
		titleView.setText(title);
		descView.setText(desc);

		// Only thread entries navigate, and for them value holds the thread id. Every other type
		// gets a listener whose click does nothing, which also replaces any listener left on a
		// recycled row by an earlier bind.
		if (type.equals(threadType)) {
			setOnClickListener(new ThreadClickListener(this,value));
		} else {
			setOnClickListener(new EmptyClickListener(this));
		}
	}
}
