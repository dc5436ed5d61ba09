/*
 * Holds integer identifiers for color resources, one static constant per color name, read directly
 * without creating an instance.
 */
package com.zaltano.princessmakeup;

/**
 * The 50 values fill every integer from 2131230720 to 2131230769 once; the listing is by name, so
 * value order differs, e.g. font1 is the lowest and userhome_tab_selected the highest.
 */
public final class R$color {
        public static final int alpha_transparent = 2131230747;
        public static final int atten_rules_btn_selected = 2131230766;
        public static final int blue = 2131230736;
        public static final int comment_tab_selected = 2131230767;
        public static final int cursor_color = 2131230753;
        public static final int dialog_bg = 2131230738;
        /**
         * The fontN numbers do not match positions: there is no font7, so font8 is 2131230726, the
         * seventh value, and font10 through font14 follow font9 in value but sort before font2 by
         * name.
         */
        public static final int font1 = 2131230720;
        public static final int font10 = 2131230728;
        public static final int font11 = 2131230729;
        public static final int font12 = 2131230730;
        public static final int font13 = 2131230731;
        public static final int font14 = 2131230732;
        public static final int font2 = 2131230721;
        public static final int font3 = 2131230722;
        public static final int font4 = 2131230723;
        public static final int font5 = 2131230724;
        public static final int font6 = 2131230725;
        /**
         * font666 and font999 come after font14 in value (2131230734 and 2131230733), with font999
         * one below font666 even though it sorts later.
         */
        public static final int font666 = 2131230734;
        public static final int font8 = 2131230726;
        public static final int font9 = 2131230727;
        public static final int font999 = 2131230733;
        public static final int font_cc6699 = 2131230737;
        public static final int gan_line = 2131230759;
        public static final int grey = 2131230741;
        public static final int guanzhu_btn_color = 2131230755;
        public static final int hunhe_line = 2131230762;
        public static final int light_grey = 2131230751;
        public static final int list_item_dark_gray = 2131230750;
        public static final int list_item_gray = 2131230749;
        public static final int list_item_username = 2131230748;
        public static final int mingan_line = 2131230763;
        public static final int pinfo_color = 2131230745;
        public static final int pink = 2131230743;
        public static final int pro_cursor_color = 2131230754;
        public static final int red = 2131230739;
        public static final int star_line_color = 2131230740;
        public static final int tab_indicator_text = 2131230768;
        public static final int tab_text_focus_color = 2131230752;
        public static final int time_color = 2131230746;
        public static final int top_bg = 2131230744;
        public static final int transparent = 2131230735;
        /**
         * The two umeng_fb_ button colors are numbered pressed before normal:
         * umeng_fb_color_btn_pressed is 2131230764 and umeng_fb_color_btn_normal is 2131230765.
         */
        public static final int umeng_fb_color_btn_normal = 2131230765;
        public static final int umeng_fb_color_btn_pressed = 2131230764;
        public static final int user_home_bg = 2131230758;
        public static final int user_home_grey = 2131230756;
        public static final int user_home_light_grey = 2131230757;
        public static final int userhome_tab_selected = 2131230769;
        public static final int windowbg = 2131230742;
        public static final int you_line = 2131230760;
        public static final int zhong_line = 2131230761;

        /**
         * No instance state exists; the constructor creates an empty object.
         */
        public R$color() {
        }
    }
