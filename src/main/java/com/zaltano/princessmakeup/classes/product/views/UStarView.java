package com.zaltano.princessmakeup.classes.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.text.DecimalFormat;

/**
 * One star-rating row holds the star count, its percentage, and a horizontal bar whose width is
 * proportional to that percentage.
 */
public class UStarView extends LinearLayout {
  private TextView starCountText;
  private TextView starPercentText;
  private TextView barView;

  public UStarView(Context paramContext) {
    super(paramContext);
    initViews();
  }

  public UStarView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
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

  /**
   * The bar spans up to half the screen width less 80dp, plus a constant 1dp so that zero still
   * shows. A non-positive total gives the 1dp bar only.
   */
  public final void setStarRating(int paramInt, float paramFloat1, float paramFloat2) {
    DecimalFormat localDecimalFormat = new DecimalFormat();
    localDecimalFormat.applyPattern("0.0");
    String str1 = localDecimalFormat.format(paramFloat1);
    if (str1.endsWith(".0")) {
      str1 = str1.substring(0, -2 + str1.length());
    }
    int j = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPx(getContext(), 80.0F);
    int i;
    if (paramFloat2 > 0.0F) {
      i = (int) (j * (paramFloat1 / paramFloat2));
    } else {
      i = 0;
    }
    int m = i + DisplayUtils.dipToPx(getContext(), 1.0F);

    LayoutParams layoutParams = (LinearLayout.LayoutParams) this.barView.getLayoutParams();
    layoutParams.width = m;
    this.barView.setLayoutParams(layoutParams);
    String str2 = new StringBuilder(String.valueOf(str1)).append("%").toString();
    this.starPercentText.setText(str2);

    // The label is the star count followed by the character "星".
    String str3 = new StringBuilder(String.valueOf(paramInt)).append("星").toString();
    this.starCountText.setText(str3);
  }
}
