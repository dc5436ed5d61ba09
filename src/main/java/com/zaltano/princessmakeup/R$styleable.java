/*
 * Describes custom view and theme attributes for reading through obtainStyledAttributes: each
 * int[] lists attribute IDs, and each index constant, named after its array and attribute, gives
 * one attribute's position in that array for a TypedArray getter. A caller obtains the TypedArray
 * with the array, then reads each value with the matching index. Index constants are inlined into
 * callers at compile time while the arrays are read at runtime, so reordering an array without
 * recompiling callers misaligns them.
 */
package com.zaltano.princessmakeup;

public final class R$styleable {
    /**
     * Indices follow array position, not listing order: clock_set_title is 1, so it reads the
     * second entry, 2130771981, while clock_set_text is 2.
     */
    public static final int CosmeClockSet_clock_set_icon = 0;
    public static final int CosmeClockSet_clock_set_text = 2;
    public static final int CosmeClockSet_clock_set_title = 1;
    public static final int[] CosmeClockSet = { 2130771980, 2130771981, 2130771982 };
    public static final int EightWaterSetItem_eightwater_set_desc = 1;
    public static final int EightWaterSetItem_eightwater_set_time = 0;
    public static final int[] EightWaterSetItem = { 2130771984, 2130771985 };
    public static final int[] ListTopDesc = { 2130771977 };
    public static final int ListTopDesc_list_top_title = 0;
    /**
     * MyTheme has 26 entries, 2130771986 to 2130772011, and its index constants cover 0 to 25 once
     * each; title_bar_bg at 0 reads 2130771986.
     */
    public static final int MyTheme_back_btn_bg = 1;
    public static final int MyTheme_bbshome_tab_selected_color = 25;
    public static final int MyTheme_bottom_bg = 20;
    public static final int MyTheme_cursor_color = 21;
    public static final int MyTheme_guanzhu_btn_bg = 7;
    public static final int MyTheme_guanzhu_btn_color = 8;
    public static final int MyTheme_icon_daren = 19;
    public static final int MyTheme_icon_mytopic = 18;
    public static final int MyTheme_logo_text = 10;
    public static final int MyTheme_mybbs_left_btn_bg = 22;
    public static final int MyTheme_mybbs_mid_btn_bg = 23;
    public static final int MyTheme_mybbs_right_btn_bg = 24;
    public static final int MyTheme_refresh_btn_bg = 3;
    public static final int MyTheme_right_btn_bg = 5;
    public static final int MyTheme_search_btn_bg = 4;
    public static final int MyTheme_separatorHeight = 17;
    public static final int MyTheme_separatorShadow = 16;
    public static final int MyTheme_share_btn_bg = 2;
    public static final int MyTheme_tijiao_btn_bg = 6;
    public static final int MyTheme_tijiao_btn_color = 9;
    public static final int MyTheme_title_bar_bg = 0;
    public static final int MyTheme_title_bar_defaultLeftTextColor = 13;
    public static final int MyTheme_title_bar_defaultRightTextColor = 14;
    public static final int MyTheme_title_bar_defaultTextColor = 12;
    public static final int MyTheme_title_logo_text = 11;
    public static final int MyTheme_title_shadow = 15;
    public static final int[] MyTheme = { 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011 };
    /**
     * scaleType comes from the platform through android.R.attr and takes index 0, ahead of the
     * five app attributes at 1 to 5.
     */
    public static final int[] RoundedImageView = {android.R.attr.scaleType, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016};
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_border_color = 3;
    public static final int RoundedImageView_border_width = 2;
    public static final int RoundedImageView_corner_radius = 1;
    public static final int RoundedImageView_is_oval = 5;
    public static final int RoundedImageView_round_background = 4;
    public static final int TitleBarListItem_listitemSelected = 0;
    public static final int TitleBarListItem_listitemText = 1;
    public static final int[] TitleBarListItem = { 2130771978, 2130771979 };
    public static final int TitleBar_leftBackground = 0;
    public static final int TitleBar_leftText = 7;
    public static final int TitleBar_leftTextColor = 4;
    public static final int TitleBar_rightBackground = 1;
    public static final int TitleBar_rightText = 8;
    public static final int TitleBar_rightTextColor = 5;
    public static final int TitleBar_text = 6;
    public static final int TitleBar_textColor = 3;
    public static final int TitleBar_titleBarBackground = 2;
    /**
     * Nine entries, indexed 0 to 8; TitleBar_text at 6 reads 2130771974.
     */
    public static final int[] TitleBar = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976 };
    public static final int TogglePrefAttrs_android_preferenceLayoutChild = 0;
    /**
     * Its one entry is a literal attribute ID rather than an android.R.attr reference, read at
     * index 0.
     */
    public static final int[] TogglePrefAttrs = { 16842900 };
    public static final int WeekSetItem_weekday = 0;
    public static final int[] WeekSetItem = { 2130771983 };
}
