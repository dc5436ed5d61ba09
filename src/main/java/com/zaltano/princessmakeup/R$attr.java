/*
 * Holds integer identifiers for custom attribute resources, one static constant per attribute
 * name; callers read the fields directly, with no shared state or call order involved.
 */
package com.zaltano.princessmakeup;

/**
 * The 49 values cover every integer from 2130771968 to 2130772016 exactly once, but the fields are
 * listed by name, not by value: leftBackground holds the lowest and is_oval the highest.
 */
public final class R$attr {
        public static final int back_btn_bg = 2130771987;
        public static final int bbshome_tab_selected_color = 2130772011;
        public static final int border_color = 2130772014;
        public static final int border_width = 2130772013;
        public static final int bottom_bg = 2130772006;
        public static final int clock_set_icon = 2130771980;
        public static final int clock_set_text = 2130771982;
        public static final int clock_set_title = 2130771981;
        public static final int corner_radius = 2130772012;
        /**
         * cursor_color here (2130772007) is a different identifier from cursor_color among the
         * color constants (2131230753), so the two are not interchangeable even though the names
         * match.
         */
        public static final int cursor_color = 2130772007;
        public static final int eightwater_set_desc = 2130771985;
        public static final int eightwater_set_time = 2130771984;
        public static final int guanzhu_btn_bg = 2130771993;
        /**
         * guanzhu_btn_color likewise differs from the color constant of the same name: 2130771994
         * here against 2131230755 there.
         */
        public static final int guanzhu_btn_color = 2130771994;
        public static final int icon_daren = 2130772005;
        public static final int icon_mytopic = 2130772004;
        public static final int is_oval = 2130772016;
        /**
         * leftBackground, rightBackground, titleBarBackground, textColor, leftTextColor,
         * rightTextColor, text, leftText and rightText take the nine lowest values, 2130771968
         * through 2130771976, in that order.
         */
        public static final int leftBackground = 2130771968;
        public static final int leftText = 2130771975;
        public static final int leftTextColor = 2130771972;
        public static final int list_top_title = 2130771977;
        public static final int listitemSelected = 2130771978;
        public static final int listitemText = 2130771979;
        public static final int logo_text = 2130771996;
        public static final int mybbs_left_btn_bg = 2130772008;
        public static final int mybbs_mid_btn_bg = 2130772009;
        public static final int mybbs_right_btn_bg = 2130772010;
        public static final int refresh_btn_bg = 2130771989;
        public static final int rightBackground = 2130771969;
        public static final int rightText = 2130771976;
        public static final int rightTextColor = 2130771973;
        public static final int right_btn_bg = 2130771991;
        public static final int round_background = 2130772015;
        public static final int search_btn_bg = 2130771990;
        public static final int separatorHeight = 2130772003;
        public static final int separatorShadow = 2130772002;
        public static final int share_btn_bg = 2130771988;
        public static final int text = 2130771974;
        public static final int textColor = 2130771971;
        public static final int tijiao_btn_bg = 2130771992;
        public static final int tijiao_btn_color = 2130771995;
        public static final int titleBarBackground = 2130771970;
        public static final int title_bar_bg = 2130771986;
        public static final int title_bar_defaultLeftTextColor = 2130771999;
        public static final int title_bar_defaultRightTextColor = 2130772000;
        public static final int title_bar_defaultTextColor = 2130771998;
        public static final int title_logo_text = 2130771997;
        public static final int title_shadow = 2130772001;
        public static final int weekday = 2130771983;

        /**
         * Instances hold no data; only the static fields matter.
         */
        public R$attr() {
        }
    }
