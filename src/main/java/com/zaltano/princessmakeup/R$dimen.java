/*
 * Holds integer identifiers for dimension resources, one static constant per dimension name; code
 * reads the fields directly, with no shared state or required call order.
 */
package com.zaltano.princessmakeup;

/**
 * The 52 values cover every integer from 2131296256 to 2131296307 once, listed by name rather than
 * by value: padding_small is the lowest and notice_icon_text_size the highest.
 */
public final class R$dimen {
        /**
         * Each value is a compile-time constant, so Java copies it into any class that reads it
         * when that class is compiled; renumbering here leaves callers compiled earlier holding
         * the old numbers.
         */
        public static final int app_icon_size = 2131296287;
        public static final int bbs_avatar_size = 2131296273;
        public static final int bbs_page_bottom_height = 2131296298;
        public static final int bbs_post_num_height = 2131296295;
        public static final int bbs_post_num_width = 2131296294;
        public static final int button_bar_font_size = 2131296269;
        public static final int button_bar_height = 2131296286;
        public static final int center_avatar_bg_size = 2131296302;
        public static final int center_avatar_size = 2131296301;
        public static final int comment_edit_height = 2131296293;
        public static final int forum_icon_size = 2131296288;
        public static final int global_search_padding = 2131296290;
        public static final int home_grid_spacing = 2131296282;
        public static final int home_index_padding = 2131296270;
        public static final int index_product_size = 2131296275;
        public static final int list_padding = 2131296304;
        public static final int mid_padding_edges = 2131296281;
        /**
         * The n_*_font_size group runs from n_login_font_size at 2131296261 up to
         * n_mlarge_font_size at 2131296268, so alphabetical order of these names does not follow
         * their values; look each one up by name.
         */
        public static final int n_large_font_size = 2131296267;
        public static final int n_login_font_size = 2131296261;
        public static final int n_mid_font_size = 2131296266;
        public static final int n_mid_small_font_size = 2131296265;
        public static final int n_mlarge_font_size = 2131296268;
        public static final int n_nsmall_font_size = 2131296263;
        public static final int n_small_font_size = 2131296264;
        public static final int n_ssmall_font_size = 2131296262;
        public static final int notice_icon_size = 2131296306;
        public static final int notice_icon_text_size = 2131296307;
        public static final int p_actionbtns_height = 2131296277;
        public static final int p_avatar_size = 2131296276;
        public static final int padding_edges = 2131296279;
        /**
         * padding_small, padding_medium and padding_large hold the three lowest values,
         * 2131296256, 2131296257 and 2131296258 in that order, which is the reverse of their
         * listing here.
         */
        public static final int padding_large = 2131296258;
        public static final int padding_medium = 2131296257;
        public static final int padding_small = 2131296256;
        public static final int pinfo_age_width = 2131296272;
        public static final int pinfo_font_size = 2131296260;
        public static final int product_list_margin_top = 2131296297;
        public static final int product_size = 2131296274;
        public static final int search_bar_height = 2131296289;
        public static final int search_history_btn_height = 2131296296;
        public static final int separator_line_height = 2131296299;
        public static final int separator_line_width = 2131296300;
        public static final int shadow_width = 2131296305;
        public static final int slidingmenu_offset = 2131296303;
        public static final int small_padding_edges = 2131296280;
        public static final int star_size = 2131296271;
        public static final int time_font_size = 2131296259;
        public static final int title_bar_btn_height = 2131296292;
        public static final int title_bar_height = 2131296285;
        public static final int user_center_image_size = 2131296278;
        public static final int userinfo_avatar_paddingleft = 2131296291;
        public static final int zhushou_box_height = 2131296283;
        public static final int zhushou_icon_size = 2131296284;

        /**
         * The constructor builds an object with no fields of its own.
         */
        public R$dimen() {
        }
    }
