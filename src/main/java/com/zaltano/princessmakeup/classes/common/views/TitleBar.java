package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.DialogButtonListener;

/**
 * The bar at the top of a screen: a left button, a centre title with an optional subtitle, icon
 * and loading spinner, and a right button shown once it gets an image or a text. Layout attributes
 * of the TitleBar styleable override the title_bar_* attributes of the theme.
 */
public class TitleBar extends RelativeLayout {

	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	private TextView subtitleView;
	private ProgressBar loadingView;
	/**
	 * Read by TitleBarButtonClickListener on each click, so it may be set or replaced at any time.
	 */
	DialogButtonListener listener;
	/**
	 * The title shown before showLoading(String) replaced it; null while no loading text is shown.
	 */
	private CharSequence savedTitle;
	/**
	 * Text of the current showLoading(String); null when there is none, which also means
	 * savedTitle is unset.
	 */
	private String loadingText;

	public TitleBar(Context context) {
		super(context);
		initView();
		// Must follow initView, as applyStyle styles the views initView looks up.
		applyStyle(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		applyStyle(context, attrs);
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.titlebar, this);
		leftButton = (Button) findViewById(R.id.title_bar_settings);
		rightButton = (Button) findViewById(R.id.title_bar_right);
		titleView = (TextView) findViewById(R.id.title_bar_center_label);
		subtitleView = (TextView) findViewById(R.id.title_bar_subtitle);
		loadingView = (ProgressBar) findViewById(R.id.title_bar_loading);
		TitleBarButtonClickListener clickListener = new TitleBarButtonClickListener(this);
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}

	private void applyStyle(Context context, AttributeSet attrs) {
		// attrs is null for the code-only constructor; then only theme values and defaults apply.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
		setBackgroundResource(array.getResourceId(R.styleable.TitleBar_titleBarBackground,
				themeResource(context, R.attr.title_bar_bg, R.color.title_bar_bg)));
		leftButton.setBackgroundResource(array.getResourceId(R.styleable.TitleBar_leftBackground,
				themeResource(context, R.attr.back_btn_bg, R.drawable.title_bar_back)));
		titleView.setTextColor(array.getColor(R.styleable.TitleBar_textColor,
				themeColor(context, R.attr.title_bar_defaultTextColor, R.color.title_bar_text)));
		// The subtitle copies the title's colour, so the styleable textColor reaches it too.
		subtitleView.setTextColor(titleView.getTextColors());
		leftButton.setTextColor(array.getColor(R.styleable.TitleBar_leftTextColor,
				themeColor(context, R.attr.title_bar_defaultLeftTextColor, R.color.title_bar_text)));
		rightButton.setTextColor(array.getColor(R.styleable.TitleBar_rightTextColor,
				themeColor(context, R.attr.title_bar_defaultRightTextColor, R.color.title_bar_text)));
		// The right button stays hidden unless the layout gives it a background or a text.
		if (array.hasValue(R.styleable.TitleBar_rightBackground)) {
			// Also makes the button visible, unlike the theme background below.
			setRightButtonImage(array.getResourceId(R.styleable.TitleBar_rightBackground, 0));
		} else {
			rightButton.setBackgroundResource(themeResource(context, R.attr.right_btn_bg, R.drawable.title_bar_right_btn));
		}
		if (array.hasValue(R.styleable.TitleBar_rightText)) {
			setRightButtonText(array.getString(R.styleable.TitleBar_rightText));
		}
		if (array.hasValue(R.styleable.TitleBar_leftText)) {
			leftButton.setText(array.getString(R.styleable.TitleBar_leftText));
		}
		if (array.hasValue(R.styleable.TitleBar_text)) {
			titleView.setText(array.getString(R.styleable.TitleBar_text));
		}
		// Every value is read above; the array must not be used after recycle.
		array.recycle();
	}

	/**
	 * The resource the current theme gives to attr, or defaultId when the theme has none.
	 */
	private static int themeResource(Context context, int attr, int defaultId) {
		TypedArray array = context.obtainStyledAttributes(new int[] { attr });
		// Falls back to defaultId when the theme lacks attr or gives no resource for it.
		int id = array.getResourceId(0, defaultId);
		array.recycle();
		return id;
	}

	private static int themeColor(Context context, int attr, int defaultColorId) {
		TypedArray array = context.obtainStyledAttributes(new int[] { attr });
		// defaultColorId is a colour resource, resolved here to a colour value as the fallback.
		int color = array.getColor(0, context.getResources().getColor(defaultColorId));
		array.recycle();
		return color;
	}

	/**
	 * The left button calls leftBtnClicked and the right one rightBtnClicked; a later call
	 * replaces the earlier listener.
	 */
	public final void setListener(DialogButtonListener listener) {
		this.listener = listener;
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	public final void setTitle(int resId) {
		titleView.setText(resId);
	}

	public final void showSubtitle() {
		subtitleView.setVisibility(View.VISIBLE);
	}

	public final void setSubtitle(String subtitle) {
		subtitleView.setText(subtitle);
	}

	/**
	 * A drawable shown right of the title, e.g. the arrow of a title that opens a chooser.
	 */
	public final void setIcon(int resId) {
		titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
	}

	/**
	 * Sets the background of the left button.
	 */
	public final void setHighlight(int resId) {
		leftButton.setBackgroundResource(resId);
	}

	public final void setRightButtonImage(int resId) {
		rightButton.setBackgroundResource(resId);
		rightButton.setVisibility(View.VISIBLE);
	}

	public final void setRightButtonText(String text) {
		rightButton.setText(text);
		rightButton.setVisibility(View.VISIBLE);
	}

	public final View getItemView(int id) {
		// Searches the whole bar, so any id from the titlebar layout works; null when none
		// matches.
		return findViewById(id);
	}

	public final void showLoading() {
		// Spinner only; the title text stays as it is.
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the spinner with text in place of the title; hideLoading puts the title back.
	 */
	public final void showLoading(String text) {
		// Only the first of several calls saves the title, so hideLoading restores the real title
		// rather than an earlier loading text.
		if (loadingText == null) {
			savedTitle = titleView.getText();
		}
		loadingText = text;
		titleView.setText(text);
		showLoading();
	}

	public final void hideLoading() {
		// The spinner hides whether or not text was given; the title is restored only after
		// showLoading(String).
		loadingView.setVisibility(View.GONE);
		if (loadingText != null) {
			titleView.setText(savedTitle);
			loadingText = null;
			savedTitle = null;
		}
	}

	/**
	 * Hides the loading that showLoading(text) started with this text; any other loading stays.
	 */
	public final void hideLoading(String text) {
		// text must not be null; e.g. after showLoading("A") then showLoading("B"),
		// hideLoading("A") leaves "B" shown.
		if (text.equals(loadingText)) {
			hideLoading();
		}
	}
}
