/*
 * Maps each style or theme name to the int resource ID that calls such as Activity.setTheme take;
 * its eleven values run 2131427328 to 2131427338, and its MyTheme is a style ID, not the attribute
 * array in R$styleable.
 */
package com.zaltano.princessmakeup;

public final class R$style {
    public static final int AnimationActivity = 2131427338;
    public static final int AppTheme = 2131427328;
    public static final int MyTheme = 2131427336;
    public static final int alarm_inside = 2131427331;
    public static final int clock = 2131427332;
    public static final int dialog = 2131427330;
    public static final int dialog_style = 2131427329;
    public static final int login_activity_theme = 2131427337;
    public static final int main_tab_bottom = 2131427335;
    public static final int mx_progressbar = 2131427334;
    public static final int top_progressbar = 2131427333;
}
