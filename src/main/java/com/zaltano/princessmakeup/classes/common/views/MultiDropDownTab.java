/*
 * A single tab of the drop-down bars: an inflated layout with a title text and an arrow icon,
 * whose setters change the title, its colour and the arrow between up and down images.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public class MultiDropDownTab extends RelativeLayout {

	private TextView titleText;
	private ImageView arrowIcon;

	public MultiDropDownTab(Context context) {
		super(context);
		initView();
	}
	public MultiDropDownTab(Context context, AttributeSet set) {
		super(context, set);
		initView();
	}


	/**
	 * Both constructors inflate right away; in the layout editor the child fields stay null, so
	 * the setters cannot be used there.
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.common_multi_drop_tab_item_layout, this);

		if (!isInEditMode()) {
			this.titleText = (TextView) findViewById(R.id.item_tag_display_text);
			this.arrowIcon = (ImageView) findViewById(R.id.item_arrow_icon);
		}
	}

	public final void setArrowUp() {
		this.arrowIcon.setBackgroundResource(R.drawable.arrow_up);
	}

	public final void setTitleColor(int color) {
		this.titleText.setTextColor(color);
	}

	public final void setTitle(String title) {
		this.titleText.setText(title);
	}

	public final void setArrowDown() {
		this.arrowIcon.setBackgroundResource(R.drawable.arrow_down);
	}
}
