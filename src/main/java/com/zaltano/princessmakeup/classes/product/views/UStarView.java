/*
 * One row of a star breakdown: a star-count text, a bar and a percent text. setStarRating sets the
 * bar's width from value against maxValue, then writes the value with a "%" sign and the star
 * number followed by "星".
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.text.DecimalFormat;

public class UStarView extends LinearLayout {
  private TextView starCountText;
  private TextView starPercentText;
  private TextView barView;

  public UStarView(Context context) {
    super(context);
    initViews();
  }

  public UStarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(2130903219, this);
    if (!isInEditMode()) {
      this.starCountText = (TextView) this.findViewById(2131558866);
      this.starPercentText = (TextView) this.findViewById(2131558916);
      this.barView = (TextView) this.findViewById(2131558915);
    }
  }

  public final void setStarRating(int stars, float value, float maxValue) {
    // The value uses the same formatting as the skin bars: one decimal, with a trailing ".0"
    // dropped.
    DecimalFormat decimalFormat = new DecimalFormat();
    decimalFormat.applyPattern("0.0");
    String valueText = decimalFormat.format(value);
    if (valueText.endsWith(".0")) {
      valueText = valueText.substring(0, -2 + valueText.length());
    }
    // The full bar is half the screen width less 80dp. On a 1080px screen at 3x density that is
    // 540 - 240 = 300px, so 50 against 100 gives 150px.
    int maxWidth = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPx(getContext(), 80.0F);
    int width;
    // A maxValue of zero or less gives width 0 instead of dividing by zero.
    if (maxValue > 0.0F) {
      width = (int) (maxWidth * (value / maxValue));
    } else {
      width = 0;
    }
    // 1dp is always added, so a zero share still leaves a 1dp bar.
    int barWidth = width + DisplayUtils.dipToPx(getContext(), 1.0F);

    LayoutParams layoutParams = (LinearLayout.LayoutParams) this.barView.getLayoutParams();
    layoutParams.width = barWidth;
    this.barView.setLayoutParams(layoutParams);
    String percentLabel = new StringBuilder(String.valueOf(valueText)).append("%").toString();
    this.starPercentText.setText(percentLabel);

    String starLabel = new StringBuilder(String.valueOf(stars)).append("星").toString();
    this.starCountText.setText(starLabel);
  }
}
