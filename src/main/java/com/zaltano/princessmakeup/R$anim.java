/*
 * Holds the integer resource identifiers for the app's animation resources, one public static
 * final int per animation name, read statically with no instance state.
 */
package com.zaltano.princessmakeup;

/**
 * The 36 constants take every value from 2130968576 to 2130968611, rising by one from line to
 * line, so no two share an identifier and field order matches value order.
 */
public final class R$anim {
        /**
         * Each field is a compile-time constant, so Java copies its value into every class that
         * reads it when that class is compiled; editing a number here does not reach callers built
         * earlier.
         */
        public static final int empty_anim = 2130968576;
        public static final int fade_in = 2130968577;
        public static final int fade_out = 2130968578;
        public static final int gradually = 2130968579;
        public static final int icon_jiggle = 2130968580;
        public static final int jiggle = 2130968581;
        public static final int like_toast_scale_bigger = 2130968582;
        public static final int liked_toast_scale_smaller = 2130968583;
        public static final int on_screen_hint_enter = 2130968584;
        public static final int on_screen_hint_exit = 2130968585;
        public static final int rotation = 2130968586;
        public static final int scale_action_bigger = 2130968587;
        public static final int scale_action_smaller = 2130968588;
        public static final int slide_in_from_right = 2130968589;
        public static final int slide_out_from_left = 2130968590;
        /**
         * The umeng_fb_ and umeng_xp_ entries sit in the same sequence as the rest and are read
         * like any other field here, e.g. umeng_fb_slide_in_from_left is 2130968591, one past
         * slide_out_from_left.
         */
        public static final int umeng_fb_slide_in_from_left = 2130968591;
        public static final int umeng_fb_slide_in_from_right = 2130968592;
        public static final int umeng_fb_slide_out_from_left = 2130968593;
        public static final int umeng_fb_slide_out_from_right = 2130968594;
        public static final int umeng_xp_fade_in = 2130968595;
        public static final int umeng_xp_fade_out = 2130968596;
        public static final int umeng_xp_large_gallery_in = 2130968597;
        public static final int umeng_xp_progressbar = 2130968598;
        public static final int umeng_xp_push_down_out = 2130968599;
        public static final int umeng_xp_push_up_in = 2130968600;
        public static final int umeng_xp_push_up_out = 2130968601;
        public static final int umeng_xp_slide_in_from_bottom = 2130968602;
        public static final int umeng_xp_slide_in_from_left = 2130968603;
        public static final int umeng_xp_slide_in_from_right = 2130968604;
        public static final int umeng_xp_slide_in_from_top = 2130968605;
        public static final int umeng_xp_slide_out_from_bottom = 2130968606;
        public static final int umeng_xp_slide_out_from_left = 2130968607;
        public static final int umeng_xp_slide_out_from_right = 2130968608;
        public static final int umeng_xp_slide_out_from_top = 2130968609;
        public static final int umeng_xp_zoom_in = 2130968610;
        public static final int umeng_xp_zoom_out = 2130968611;

        /**
         * Nothing here is per-instance, so an object from this constructor carries no data.
         */
        public R$anim() {
        }
    }
