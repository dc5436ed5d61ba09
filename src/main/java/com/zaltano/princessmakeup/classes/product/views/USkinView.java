/*
 * A relative layout that inflates a panel of five bars, five percent texts and five label texts,
 * and sizes the bars from values. initViews looks up all fifteen child views, except in the layout
 * editor, and picks one percent text size from the screen width. setLevelPercent then resizes one
 * bar and writes its percent text. Slots 1 to 5 map to the numbered fields; the view ids are not
 * in slot order.
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.text.DecimalFormat;

public class USkinView extends RelativeLayout {
  /**
   * Bars 1 to 5 line up with levels 1 to 5 of setLevelPercent; their heights are rewritten on
   * every call.
   */
  private ImageView bar1;
  private ImageView bar2;
  private ImageView bar3;
  private ImageView bar4;
  private ImageView bar5;
  private TextView labelText1;
  private TextView labelText2;
  private TextView labelText3;
  private TextView labelText4;
  private TextView labelText5;
  /**
   * Percent texts 1 to 5 line up with the bars of the same number.
   */
  private TextView percentText1;
  private TextView percentText2;
  private TextView percentText3;
  private TextView percentText4;
  private TextView percentText5;

  public USkinView(Context context) {
    super(context);
    initViews();
  }

  public USkinView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(2130903217, this);
    // In the layout editor only the inflated layout is shown; no child view is looked up or
    // resized.
    if (!this.isInEditMode()) {
      this.bar1 = (ImageView) this.findViewById(2131558909);
      this.bar2 = (ImageView) this.findViewById(2131558905);
      this.bar3 = (ImageView) this.findViewById(2131558903);
      this.bar4 = (ImageView) this.findViewById(2131558907);
      this.bar5 = (ImageView) this.findViewById(2131558901);
      this.percentText1 = (TextView) this.findViewById(2131558908);
      this.percentText2 = (TextView) this.findViewById(2131558904);
      this.percentText3 = (TextView) this.findViewById(2131558902);
      this.percentText4 = (TextView) this.findViewById(2131558906);
      this.percentText5 = (TextView) this.findViewById(2131558900);
      this.labelText1 = (TextView) this.findViewById(2131558914);
      this.labelText2 = (TextView) this.findViewById(2131558910);
      this.labelText3 = (TextView) this.findViewById(2131558911);
      this.labelText4 = (TextView) this.findViewById(2131558913);
      this.labelText5 = (TextView) this.findViewById(2131558912);
      // The screen width in dp picks the percent text size: below 400 gives 9, 400 to 599 gives
      // 10, and 600 or more gives 12. For example, a 480dp screen gets 10, and TextView reads the
      // bare number as sp.
      int screenWidthDp = DisplayUtils.pxToDip(this.getContext(), DisplayUtils.getScreenWidth());
      int textSize = 9;
      if (screenWidthDp >= 600) {
        textSize = 12;
      } else if (screenWidthDp >= 400) {
        textSize = 10;
      }
      this.percentText1.setTextSize(textSize);
      this.percentText2.setTextSize(textSize);
      this.percentText3.setTextSize(textSize);
      this.percentText4.setTextSize(textSize);
      this.percentText5.setTextSize(textSize);
    }
  }

  /**
   * Sets slot level (1 to 5) to value out of maxValue. The bar height scales to 65dp
   * at a full share and always adds 2dp, so a zero value still shows a stub. For example, 30 of 60
   * gives 32.5dp plus 2dp.
   */
  public final void setLevelPercent(int level, float value, float maxValue) {
    int maxHeight = DisplayUtils.dipToPx(this.getContext(), 65.0F);
    // A maxValue of zero or less gives a zero bar instead of dividing by zero. Nothing clamps the
    // ratio, so a value above maxValue makes the bar taller than 65dp.
    int barHeight = maxValue > 0.0F ? (int) (maxHeight * (value / maxValue)) : 0;
    int height = barHeight + DisplayUtils.dipToPx(this.getContext(), 2.0F);
    ImageView bar = this.bar1;
    // The value is formatted with one decimal and a trailing ".0" is dropped, so 42 shows "42%"
    // and 42.56 shows "42.6%". The label prints value itself; the ratio to maxValue only drives
    // the bar.
    DecimalFormat decimalFormat = new DecimalFormat();
    decimalFormat.applyPattern("0.0");
    String valueText = decimalFormat.format(value);
    if (valueText.endsWith(".0")) {
      valueText = valueText.substring(0, -2 + valueText.length());
    }
    switch (level) {
      case 1:
        bar = this.bar1;
        this.percentText1.setText(new StringBuilder(String.valueOf(valueText)).append("%").toString());
        break;
      case 2:
        bar = this.bar2;
        this.percentText2.setText(new StringBuilder(String.valueOf(valueText)).append("%").toString());
        break;
      case 3:
        bar = this.bar3;
        this.percentText3.setText(new StringBuilder(String.valueOf(valueText)).append("%").toString());
        break;
      case 4:
        bar = this.bar4;
        this.percentText4.setText(new StringBuilder(String.valueOf(valueText)).append("%").toString());
        break;
      case 5:
        bar = this.bar5;
        this.percentText5.setText(new StringBuilder(String.valueOf(valueText)).append("%").toString());
        break;
      default:
        break;
    }
    if (bar != null) {
      // The bar's existing layout params are reused with only the height changed, then set back so
      // the parent lays the bar out again.
      ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
      layoutParams.height = height;
      bar.setLayoutParams(layoutParams);
    }
  }
}
