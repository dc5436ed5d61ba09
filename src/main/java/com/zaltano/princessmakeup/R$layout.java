/*
 * Holds integer identifiers for the app's layout resources, one public static final int per layout
 * name, all read statically. Callers pass these numbers wherever a layout identifier is expected.
 * Nothing in the class is computed at run time, and no instance state exists, so there is no call
 * order to respect.
 */
package com.zaltano.princessmakeup;

/**
 * The 214 constants rise by exactly one from line to line, from a_about at 2130903040 to
 * widget_overlay at 2130903253, so field order and value order agree and every value is distinct;
 * a value minus 2130903040 gives the zero-based place in the list, e.g. a_detail at 2130903061 is
 * entry 21 counting from zero, the twenty-second field.
 */
public final class R$layout {
        /**
         * Every field is a compile-time constant, so Java copies the number into each class that
         * reads it when that class is compiled; changing a value here does not update callers
         * built earlier, and two classes compiled at different times can disagree.
         */
        public static final int a_about = 2130903040;
        public static final int a_about_app = 2130903041;
        /**
         * a_about_app_v4 is a separate identifier (2130903042) from a_about_app (2130903041);
         * nothing here links the two, so the caller chooses which one to use.
         */
        public static final int a_about_app_v4 = 2130903042;
        public static final int a_alarm_alert = 2130903043;
        public static final int a_app_recommend = 2130903044;
        public static final int a_attend = 2130903045;
        public static final int a_bbs_allgrouplist = 2130903046;
        public static final int a_bbs_detail = 2130903047;
        public static final int a_bbs_search_result = 2130903048;
        public static final int a_bbs_threadlist = 2130903049;
        public static final int a_brand_index = 2130903050;
        public static final int a_brand_multi_index = 2130903051;
        public static final int a_camera = 2130903052;
        public static final int a_cartoon_info = 2130903053;
        public static final int a_comment = 2130903054;
        public static final int a_common_product_list = 2130903055;
        public static final int a_contact_us = 2130903056;
        public static final int a_cosme_alarm = 2130903057;
        public static final int a_cosme_alarm_detail_set = 2130903058;
        public static final int a_cosme_alarm_setting = 2130903059;
        public static final int a_custom_alarm_set = 2130903060;
        public static final int a_detail = 2130903061;
        public static final int a_fanslist = 2130903062;
        public static final int a_html = 2130903063;
        public static final int a_image_detail = 2130903064;
        public static final int a_image_preview = 2130903065;
        public static final int a_login = 2130903066;
        public static final int a_login_user_info = 2130903067;
        public static final int a_mask_calculator = 2130903068;
        public static final int a_mytopic = 2130903069;
        public static final int a_new_comment = 2130903070;
        public static final int a_normalforum = 2130903071;
        public static final int a_notice_manager = 2130903072;
        public static final int a_plugin = 2130903073;
        public static final int a_publish_comment = 2130903074;
        public static final int a_reply_topic = 2130903075;
        public static final int a_search = 2130903076;
        public static final int a_shake = 2130903077;
        public static final int a_skill_and_exp_list = 2130903078;
        public static final int a_skill_experience = 2130903079;
        public static final int a_skintest = 2130903080;
        public static final int a_start = 2130903081;
        public static final int a_testresult = 2130903082;
        public static final int a_user_xinde_thread = 2130903083;
        public static final int a_userhome = 2130903084;
        public static final int a_userinfo_set = 2130903085;
        public static final int a_zhushou = 2130903086;
        /**
         * The a_ names occupy 2130903040 through 2130903086 and the activity_ names follow at
         * 2130903087 through 2130903089; the prefixes are only part of the names and carry no
         * meaning in this class.
         */
        public static final int activity_fragment_home = 2130903087;
        public static final int activity_no_network = 2130903088;
        public static final int activity_tabs_home = 2130903089;
        public static final int age_layout = 2130903090;
        /**
         * a_alarm_alert (2130903043) and alarm_alert (2130903091) are two different identifiers
         * despite the shared stem, so code must name the one it means.
         */
        public static final int alarm_alert = 2130903091;
        public static final int alarm_setting_help = 2130903092;
        public static final int bbs_home_layout = 2130903093;
        public static final int bbs_product_info = 2130903094;
        public static final int bbs_threads_louzhu = 2130903095;
        public static final int bbs_topic = 2130903096;
        /**
         * bbscomment_item (2130903097) and list_item_bbs_comment (2130903163) are distinct
         * entries.
         */
        public static final int bbscomment_item = 2130903097;
        public static final int bbshome_listview = 2130903098;
        public static final int clock_detail_switch_btn = 2130903099;
        public static final int content_frame = 2130903100;
        public static final int cosme_clock_eight_water_set = 2130903101;
        public static final int cosme_clock_set = 2130903102;
        public static final int cosme_clock_week_set = 2130903103;
        public static final int custom_notification = 2130903104;
        public static final int dialog_topic_extend_edit = 2130903105;
        public static final int eightwater_set_item = 2130903106;
        public static final int footer_skintest = 2130903107;
        /**
         * The fragment_ names form one run of 17 values, from fragment_bbshome at 2130903108
         * through fragment_zhushou at 2130903124.
         */
        public static final int fragment_bbshome = 2130903108;
        public static final int fragment_brand_multi_index = 2130903109;
        public static final int fragment_brandlist = 2130903110;
        public static final int fragment_category = 2130903111;
        /**
         * fragment_category_v4 directly follows fragment_category (2130903112 after 2130903111),
         * but the two are distinct identifiers for separate layouts.
         */
        public static final int fragment_category_v4 = 2130903112;
        public static final int fragment_home = 2130903113;
        public static final int fragment_latest_comment = 2130903114;
        public static final int fragment_price = 2130903115;
        public static final int fragment_pricelist = 2130903116;
        public static final int fragment_productlist = 2130903117;
        public static final int fragment_subcategory = 2130903118;
        public static final int fragment_tabs = 2130903119;
        public static final int fragment_tag = 2130903120;
        public static final int fragment_top = 2130903121;
        public static final int fragment_user_center = 2130903122;
        /**
         * The _v4 counterpart of fragment_user_center is spelled fragment_usercenter_v4, without
         * the underscore inside usercenter, so a search for one name does not find the other.
         */
        public static final int fragment_usercenter_v4 = 2130903123;
        public static final int fragment_zhushou = 2130903124;
        public static final int general_list_view = 2130903125;
        public static final int global_notice_dialog = 2130903126;
        public static final int grid_item_home = 2130903127;
        public static final int guide_pager = 2130903128;
        /**
         * The header_ names run from header_2_detail at 2130903129 to header_userhome_info at
         * 2130903142, fourteen consecutive entries.
         */
        public static final int header_2_detail = 2130903129;
        public static final int header_2_detail_select = 2130903130;
        public static final int header_alarm_setting = 2130903131;
        public static final int header_bbs = 2130903132;
        public static final int header_brand_index = 2130903133;
        public static final int header_brand_multi_index = 2130903134;
        public static final int header_detail = 2130903135;
        public static final int header_home = 2130903136;
        public static final int header_product_sys = 2130903137;
        public static final int header_skintest = 2130903138;
        public static final int header_usercenter = 2130903139;
        /**
         * header_usercenter_v4 is one above header_usercenter (2130903140 after 2130903139); like
         * the other _v4 names it is a separate entry.
         */
        public static final int header_usercenter_v4 = 2130903140;
        public static final int header_userhome_index = 2130903141;
        public static final int header_userhome_info = 2130903142;
        public static final int hlist_item_ucclock = 2130903143;
        public static final int horizontal_list_view_with_less_items = 2130903144;
        public static final int image_push_dialog = 2130903145;
        public static final int index_search = 2130903146;
        public static final int item_gallery = 2130903147;
        public static final int koubei_view = 2130903148;
        /**
         * The plain names layout and list are ordinary members of the same sequence, with
         * identifiers 2130903149 and 2130903156, and have no special role in this class.
         */
        public static final int layout = 2130903149;
        public static final int layout_arrow_right = 2130903150;
        public static final int layout_bbsdetail_page_bottom = 2130903151;
        public static final int layout_bbslist_page_bottom = 2130903152;
        public static final int layout_star = 2130903153;
        public static final int line_separator = 2130903154;
        public static final int line_shadow = 2130903155;
        public static final int list = 2130903156;
        public static final int list_chooser = 2130903157;
        public static final int list_dropdown = 2130903158;
        public static final int list_footer_bbs_group = 2130903159;
        public static final int list_footer_loading = 2130903160;
        /**
         * The list_item_ names run contiguously from list_item_apk_manager at 2130903161 to
         * list_item_zero_group at 2130903192, 32 entries in name order.
         */
        public static final int list_item_apk_manager = 2130903161;
        public static final int list_item_app = 2130903162;
        public static final int list_item_bbs_comment = 2130903163;
        public static final int list_item_bbs_thread = 2130903164;
        public static final int list_item_brand_dropdown = 2130903165;
        public static final int list_item_brand_list = 2130903166;
        public static final int list_item_brandlist_dropdown = 2130903167;
        public static final int list_item_category_v4 = 2130903168;
        public static final int list_item_detail_comment = 2130903169;
        public static final int list_item_dropdown = 2130903170;
        public static final int list_item_fans_list = 2130903171;
        public static final int list_item_forum = 2130903172;
        public static final int list_item_gongxiao = 2130903173;
        public static final int list_item_home = 2130903174;
        public static final int list_item_more = 2130903175;
        public static final int list_item_new_comment = 2130903176;
        public static final int list_item_notice = 2130903177;
        public static final int list_item_popup = 2130903178;
        public static final int list_item_product = 2130903179;
        public static final int list_item_pub_topic_image_list = 2130903180;
        public static final int list_item_search_history = 2130903181;
        public static final int list_item_shake_result = 2130903182;
        public static final int list_item_share_app = 2130903183;
        /**
         * list_item_skill_and_exp and list_item_skill_and_experience are adjacent but distinct
         * (2130903184 and 2130903185), so the short and the full spelling select different
         * layouts.
         */
        public static final int list_item_skill_and_exp = 2130903184;
        public static final int list_item_skill_and_experience = 2130903185;
        public static final int list_item_skintest = 2130903186;
        public static final int list_item_subcategory_v4 = 2130903187;
        public static final int list_item_user_xinde = 2130903188;
        public static final int list_item_usercenter = 2130903189;
        public static final int list_item_userhome_fav = 2130903190;
        public static final int list_item_userhome_index = 2130903191;
        public static final int list_item_zero_group = 2130903192;
        /**
         * list_product (2130903193) and list_item_product (2130903179) are separate identifiers,
         * as are product_info and bbs_product_info (2130903205 and 2130903094).
         */
        public static final int list_product = 2130903193;
        public static final int list_top_desc = 2130903194;
        public static final int mask_calculator = 2130903195;
        public static final int menu_frame = 2130903196;
        public static final int multi_dropdown_doublelist = 2130903197;
        public static final int multi_dropdown_list = 2130903198;
        public static final int multi_dropdown_tab = 2130903199;
        public static final int mx_loading_bar = 2130903200;
        public static final int my_toast = 2130903201;
        public static final int network_error_dialog = 2130903202;
        public static final int notice_button = 2130903203;
        public static final int page_get_user_info = 2130903204;
        public static final int product_info = 2130903205;
        public static final int pub_face_footer = 2130903206;
        public static final int push_download = 2130903207;
        public static final int push_notification = 2130903208;
        public static final int responsive_content_frame = 2130903209;
        public static final int search_edit = 2130903210;
        public static final int search_historylist = 2130903211;
        public static final int searchbar_global = 2130903212;
        public static final int shake_activity = 2130903213;
        public static final int shake_list_item = 2130903214;
        public static final int shake_loading = 2130903215;
        /**
         * shake_result_item (2130903216) and list_item_shake_result (2130903182) are separate
         * identifiers, as are shake_activity and a_shake (2130903213 and 2130903077).
         */
        public static final int shake_result_item = 2130903216;
        public static final int skin_layout = 2130903217;
        public static final int skin_layout_h = 2130903218;
        public static final int star_view = 2130903219;
        public static final int time_chooser = 2130903220;
        public static final int titlebar = 2130903221;
        public static final int titlebar_listitem = 2130903222;
        public static final int titlebar_listview = 2130903223;
        public static final int topic_extend_image_edit_view = 2130903224;
        public static final int topic_extend_product_edit_view = 2130903225;
        public static final int topic_extend_view = 2130903226;
        public static final int u_pub_topic_image_list = 2130903227;
        public static final int ucartoon_banner_item = 2130903228;
        /**
         * The umeng_ entries, 2130903229 through 2130903235, are numbered in the same run as the
         * app's other layouts, so they are read the same way as any other field here.
         */
        public static final int umeng_common_download_notification = 2130903229;
        public static final int umeng_fb_activity_contact = 2130903230;
        public static final int umeng_fb_activity_conversation = 2130903231;
        public static final int umeng_fb_list_header = 2130903232;
        public static final int umeng_fb_list_item = 2130903233;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903234;
        public static final int umeng_update_dialog = 2130903235;
        public static final int user_avatar_bg_set = 2130903236;
        public static final int userhome_commentlist = 2130903237;
        public static final int userhome_favlist = 2130903238;
        public static final int userhome_index_fragment = 2130903239;
        public static final int userhome_info_fragment = 2130903240;
        public static final int userhome_nav = 2130903241;
        public static final int userhome_titlebar = 2130903242;
        /**
         * Each viewstub_tx_ name comes as a pair, the bare name and one ending in _layout, with
         * the _layout form one higher: viewstub_tx_customset is 2130903243 and
         * viewstub_tx_customset_layout 2130903244, and the same holds for maskset and timeset.
         */
        public static final int viewstub_tx_customset = 2130903243;
        public static final int viewstub_tx_customset_layout = 2130903244;
        public static final int viewstub_tx_maskset = 2130903245;
        public static final int viewstub_tx_maskset_layout = 2130903246;
        public static final int viewstub_tx_timeset = 2130903247;
        public static final int viewstub_tx_timeset_layout = 2130903248;
        public static final int week_set_item = 2130903249;
        public static final int widget_gallery = 2130903250;
        public static final int widget_loading_progress = 2130903251;
        /**
         * widget_mytoast (2130903252) and my_toast (2130903201) are different identifiers; the two
         * names are not aliases.
         */
        public static final int widget_mytoast = 2130903252;
        public static final int widget_overlay = 2130903253;

        /**
         * The class is final and has only static fields, so instances made here hold nothing, and
         * reading the fields needs no object.
         */
        public R$layout() {
        }
    }
