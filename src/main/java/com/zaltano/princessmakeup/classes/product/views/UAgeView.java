/*
 * Shows one age bucket as a label, a horizontal bar and a percentage. init inflates the layout and
 * finds the three text views, and setAgeData fills them, scaling the bar against the largest
 * bucket.
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.text.DecimalFormat;

public class UAgeView extends LinearLayout {
	private TextView barView;
	private TextView percentText;
	private TextView labelText;

	public UAgeView(Context context) {
		super(context);
		init();
	}
	
	public UAgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		LayoutInflater.from(getContext()).inflate(2130903090, this);
		labelText = (TextView) findViewById(R.id.age_label);
		barView = (TextView) findViewById(R.id.age_bar);
		percentText = (TextView) findViewById(R.id.age_percent);
	}
	
	public final void setAgeData(String label, float value, float maxValue) {
		DecimalFormat df = new DecimalFormat();
		df.applyPattern("0.0");
	
		String newValue = df.format(value);
		// Whole numbers drop their decimal, so 25.0 shows as "25%" while 12.34 shows as "12.3%".
		if(newValue.endsWith(".0")){
			newValue = newValue.substring(0, newValue.length()-2);
		}
		
		// The bar may span half the screen less 110dp. If half the screen is 540px and 110dp is
		// 330px, maxWidth is 210px, and value 20 of max 40 gives 105px before the extra 1dp.
		int maxWidth = DisplayUtils.getScreenWidth()/2 - 
				DisplayUtils.dipToPx(getContext(), 110);
		int width = 0;
		if (maxValue > 0.0f) {
			width = (int) (maxWidth * (value / maxValue));
		}
		// The extra 1dp leaves a visible sliver when the value is 0 or maxValue is not positive.
		width += DisplayUtils.dipToPx(getContext(), 1);
		LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) barView.getLayoutParams();
		layout.width = width;
		barView.setLayoutParams(layout);
		newValue += "%";
		percentText.setText(newValue);
		labelText.setText(label);
	}
}
