/*
 * Maps each named text resource to the int ID that Android's resource lookup takes, so code can
 * pass a name to Context.getString, Resources.getString or a setText(int) overload instead of a
 * raw number. The class holds only static final int fields, with no methods or state, so no call
 * order matters. Each field is a compile-time constant that the Java compiler copies into every
 * class reading it, so a changed value reaches callers only once they are recompiled. The values
 * must agree with the resource table packaged with the app, or a lookup returns another string or
 * throws Resources.NotFoundException.
 */
package com.zaltano.princessmakeup;

/**
 * Fields are listed by name, capitalised names first, not by value, so neighbours in value can sit
 * far apart here: cancel is 2131099688 and finish 2131099689.
 */
public final class R$string {
    /**
     * These thirteen capitalised fields take every value from 2131099883 to 2131099895, the
     * highest in the class, with UMBreak_Network at the low end and UMDialog_InstallAPK at the
     * high end.
     */
    public static final int UMAppUpdate = 2131099891;
    public static final int UMBreak_Network = 2131099883;
    public static final int UMDialog_InstallAPK = 2131099895;
    public static final int UMGprsCondition = 2131099889;
    public static final int UMIgnore = 2131099893;
    public static final int UMNewVersion = 2131099885;
    public static final int UMNotNow = 2131099892;
    public static final int UMTargetSize = 2131099888;
    public static final int UMToast_IsUpdating = 2131099894;
    public static final int UMUpdateContent = 2131099886;
    public static final int UMUpdateNow = 2131099890;
    public static final int UMUpdateSize = 2131099887;
    public static final int UMUpdateTitle = 2131099884;
    /**
     * The about_content fields run title 2131099821, detail 2131099822, contact 2131099823,
     * although contact is listed first.
     */
    public static final int about_content_contact = 2131099823;
    public static final int about_content_detail = 2131099822;
    public static final int about_content_title = 2131099821;
    public static final int about_us = 2131099833;
    /**
     * The seven alarm descriptions hold consecutive values from 2131099681 for skincare to
     * 2131099687 for sleep, ordered skincare, mask, hair mask, exfoliate, water, meds, sleep.
     */
    public static final int alarm_exfoliate_desc = 2131099684;
    public static final int alarm_hair_mask_desc = 2131099683;
    public static final int alarm_mask_desc = 2131099682;
    public static final int alarm_meds_desc = 2131099686;
    public static final int alarm_skincare_desc = 2131099681;
    public static final int alarm_sleep_desc = 2131099687;
    public static final int alarm_water_desc = 2131099685;
    public static final int app_name = 2131099798;
    public static final int app_upload = 2131099771;
    public static final int avatar_sd_not_mounted = 2131099853;
    public static final int back = 2131099803;
    /**
     * The three btn_ fields are 2131099795 to 2131099797 in the order edit_info, submit,
     * clear_apks.
     */
    public static final int btn_clear_apks = 2131099797;
    public static final int btn_edit_info = 2131099795;
    public static final int btn_submit = 2131099796;
    public static final int buy_title = 2131099807;
    public static final int cancel = 2131099688;
    public static final int check_version = 2131099845;
    public static final int clear_cache = 2131099834;
    /**
     * contact_us at 2131099824 opens a run of six values, ordered us, content title, weibo,
     * weixin, email, qq, ending at 2131099829.
     */
    public static final int contact_content_title = 2131099825;
    public static final int contact_email = 2131099828;
    public static final int contact_qq = 2131099829;
    public static final int contact_us = 2131099824;
    public static final int contact_weibo = 2131099826;
    public static final int contact_weixin = 2131099827;
    public static final int default_search_text = 2131099815;
    /**
     * The demo fields run from demo_share_all_gui at 2131099710 to demo_share_to_linked_in at
     * 2131099729.
     */
    public static final int demo_get_access_token = 2131099712;
    public static final int demo_get_my_info = 2131099713;
    public static final int demo_get_other_info = 2131099714;
    public static final int demo_share_all = 2131099711;
    public static final int demo_share_all_gui = 2131099710;
    /**
     * demo_share_to_sw is 2131099715 and get_token_sw 2131099730, and that gap of 15 holds for
     * every suffix the two families share.
     */
    public static final int demo_share_to_db = 2131099721;
    public static final int demo_share_to_en = 2131099722;
    public static final int demo_share_to_fb = 2131099717;
    public static final int demo_share_to_foursquare = 2131099728;
    public static final int demo_share_to_googleplus = 2131099727;
    public static final int demo_share_to_kaixin = 2131099725;
    public static final int demo_share_to_linked_in = 2131099729;
    public static final int demo_share_to_nemb = 2131099723;
    public static final int demo_share_to_qz = 2131099720;
    public static final int demo_share_to_rr = 2131099719;
    public static final int demo_share_to_sh = 2131099724;
    public static final int demo_share_to_sw = 2131099715;
    public static final int demo_share_to_tc = 2131099716;
    public static final int demo_share_to_tw = 2131099718;
    public static final int demo_share_to_youdao = 2131099726;
    public static final int douban = 2131099669;
    /**
     * downloadProgress, downloadSuccess and downloadFailure take 2131099847, 2131099848 and
     * 2131099849, with notif_down_file and the three sd_not_mounted fields following through
     * 2131099853.
     */
    public static final int downloadFailure = 2131099849;
    public static final int downloadProgress = 2131099847;
    public static final int downloadSuccess = 2131099848;
    public static final int download_sd_not_mounted = 2131099852;
    public static final int dropbox = 2131099679;
    public static final int email = 2131099664;
    public static final int evenote_title = 2131099763;
    public static final int evernote = 2131099671;
    public static final int exit = 2131099846;
    public static final int facebook = 2131099660;
    public static final int feed_back = 2131099844;
    public static final int file_upload = 2131099772;
    public static final int finish = 2131099689;
    public static final int flickr = 2131099677;
    public static final int foursquare = 2131099674;
    /**
     * The step to get_user_info is not fixed: get_token_sw 2131099730 to get_user_info_sw
     * 2131099745 is 15, but get_token_en 2131099737 to get_user_info_en 2131099753 is 16 and nemb
     * gives 14, so no family's ID can be computed from another's by an offset.
     */
    public static final int get_token_db = 2131099736;
    public static final int get_token_en = 2131099737;
    public static final int get_token_fb = 2131099732;
    public static final int get_token_foursquare = 2131099743;
    public static final int get_token_googleplus = 2131099742;
    public static final int get_token_kaixin = 2131099740;
    public static final int get_token_linked_in = 2131099744;
    public static final int get_token_nemb = 2131099738;
    public static final int get_token_qz = 2131099735;
    public static final int get_token_rr = 2131099734;
    public static final int get_token_sohu = 2131099739;
    public static final int get_token_sw = 2131099730;
    public static final int get_token_tc = 2131099731;
    public static final int get_token_tw = 2131099733;
    public static final int get_token_youdao = 2131099741;
    /**
     * The fifteen get_user_info fields fill 2131099745 to 2131099759; only nemb and en swap places
     * relative to the two earlier families.
     */
    public static final int get_user_info_db = 2131099751;
    public static final int get_user_info_en = 2131099753;
    public static final int get_user_info_fb = 2131099747;
    public static final int get_user_info_foursquare = 2131099758;
    public static final int get_user_info_googleplus = 2131099757;
    public static final int get_user_info_kaixin = 2131099755;
    public static final int get_user_info_linked_in = 2131099759;
    public static final int get_user_info_nemb = 2131099752;
    public static final int get_user_info_qz = 2131099750;
    public static final int get_user_info_rr = 2131099749;
    public static final int get_user_info_sh = 2131099754;
    public static final int get_user_info_sw = 2131099745;
    public static final int get_user_info_tc = 2131099746;
    public static final int get_user_info_tw = 2131099748;
    public static final int get_user_info_youdao = 2131099756;
    /**
     * The four client_inavailable fields take 2131099651 to 2131099654, just above
     * weibo_oauth_regiseter at 2131099648, the lowest value in the class.
     */
    public static final int google_plus_client_inavailable = 2131099652;
    public static final int googleplus = 2131099673;
    public static final int hello_world = 2131099799;
    /**
     * The eight upload fields run from image_upload at 2131099765 to file_upload at 2131099772,
     * each bitmap variant directly after its plain form.
     */
    public static final int image_upload = 2131099765;
    public static final int image_upload_bitmap = 2131099766;
    public static final int kaixin = 2131099663;
    public static final int linkedin = 2131099672;
    public static final int list_friends = 2131099697;
    public static final int list_icon = 2131099802;
    public static final int loading_data = 2131099832;
    public static final int loading_more = 2131099830;
    public static final int lose_network = 2131099805;
    /**
     * The seven main_ fields take 2131099808 to 2131099814 in the order home, list, mine, forum,
     * brand, zhushou, more.
     */
    public static final int main_brand = 2131099812;
    public static final int main_forum = 2131099811;
    public static final int main_home = 2131099808;
    public static final int main_list = 2131099809;
    public static final int main_mine = 2131099810;
    public static final int main_more = 2131099814;
    public static final int main_zhushou = 2131099813;
    public static final int menu_settings = 2131099800;
    public static final int month_sell = 2131099804;
    public static final int more = 2131099700;
    public static final int more_title_about = 2131099820;
    public static final int multi_share = 2131099693;
    public static final int music_upload = 2131099767;
    public static final int neteasemicroblog = 2131099668;
    public static final int network_timeout = 2131099806;
    /**
     * no_network_tip1 to no_network_tip3 are 2131099855 to 2131099857, so their numeric suffix and
     * value order agree.
     */
    public static final int no_network_tip1 = 2131099855;
    public static final int no_network_tip2 = 2131099856;
    public static final int no_network_tip3 = 2131099857;
    public static final int not_yet_authorized = 2131099760;
    public static final int notif_down_file = 2131099850;
    public static final int personinfo_edit = 2131099839;
    public static final int pinterest = 2131099676;
    public static final int pinterest_client_inavailable = 2131099654;
    public static final int plz_choose_wechat = 2131099709;
    public static final int product_list_sellname = 2131099819;
    public static final int proj_name = 2131099699;
    /**
     * The footer labels run release 2131099840, pull 2131099841, refreshing 2131099842, not in the
     * listed order.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131099841;
    public static final int pull_to_refresh_footer_refreshing_label = 2131099842;
    public static final int pull_to_refresh_footer_release_label = 2131099840;
    public static final int qq = 2131099675;
    public static final int qq_client_inavailable = 2131099653;
    public static final int qzone = 2131099657;
    public static final int recent_sell = 2131099831;
    public static final int recommend = 2131099835;
    public static final int recommendtab = 2131099836;
    public static final int removeItem = 2131099680;
    public static final int renren = 2131099662;
    public static final int sd_not_mounted = 2131099851;
    public static final int search_btn = 2131099816;
    public static final int searchtab = 2131099838;
    public static final int select_one_plat_at_least = 2131099696;
    public static final int sellnumtab = 2131099837;
    public static final int send = 2131099854;
    /**
     * share_completed and share_canceled are 2131099694 and 2131099695, adjacent in value but
     * listed the other way round, inside a run from sharing at 2131099690 to share_failed at
     * 2131099698.
     */
    public static final int share = 2131099692;
    public static final int share_canceled = 2131099695;
    public static final int share_completed = 2131099694;
    public static final int share_content = 2131099761;
    public static final int share_content_short = 2131099762;
    public static final int share_failed = 2131099698;
    public static final int share_to = 2131099691;
    public static final int share_to_moment = 2131099773;
    public static final int sharing = 2131099690;
    public static final int shop = 2131099817;
    public static final int shortmessage = 2131099665;
    public static final int sinaweibo = 2131099655;
    /**
     * The eight sm_item fields fill 2131099701 to 2131099708, from demo to about, between more at
     * 2131099700 and plz_choose_wechat at 2131099709.
     */
    public static final int sm_item_about = 2131099708;
    public static final int sm_item_auth = 2131099702;
    public static final int sm_item_demo = 2131099701;
    public static final int sm_item_fl_tc = 2131099705;
    public static final int sm_item_fl_weibo = 2131099704;
    public static final int sm_item_visit_website = 2131099707;
    public static final int sm_item_visit_wechat = 2131099706;
    public static final int sm_item_wechat = 2131099703;
    public static final int software_share = 2131099843;
    public static final int sohumicroblog = 2131099666;
    public static final int sohusuishenkan = 2131099667;
    public static final int tencentweibo = 2131099656;
    /**
     * The twenty title_ fields other than title_activity_main fill 2131099775 to 2131099794, the
     * title_fav ones last as want, have, dp; title_activity_main sits apart at 2131099801.
     */
    public static final int title_about = 2131099781;
    public static final int title_activity_main = 2131099801;
    public static final int title_app = 2131099779;
    public static final int title_assistant = 2131099783;
    public static final int title_brand = 2131099775;
    public static final int title_category = 2131099776;
    public static final int title_comment = 2131099786;
    public static final int title_contact = 2131099782;
    public static final int title_detail = 2131099784;
    public static final int title_fav_dp = 2131099794;
    public static final int title_fav_have = 2131099793;
    public static final int title_fav_want = 2131099792;
    public static final int title_forum = 2131099780;
    public static final int title_mine = 2131099777;
    public static final int title_more = 2131099778;
    public static final int title_mytopic = 2131099788;
    public static final int title_new_comment = 2131099785;
    public static final int title_plugin = 2131099787;
    public static final int title_skin_test = 2131099789;
    public static final int title_test_result = 2131099790;
    public static final int title_user_info = 2131099791;
    public static final int tumblr = 2131099678;
    public static final int twitter = 2131099661;
    /**
     * The twelve fields from here take 2131099858 to 2131099869, and the thirteen after them
     * continue to 2131099882, just below the capitalised group.
     */
    public static final int umeng_common_action_cancel = 2131099862;
    public static final int umeng_common_action_continue = 2131099861;
    public static final int umeng_common_action_info_exist = 2131099858;
    public static final int umeng_common_action_pause = 2131099860;
    public static final int umeng_common_download_failed = 2131099867;
    public static final int umeng_common_download_finish = 2131099868;
    public static final int umeng_common_download_notification_prefix = 2131099863;
    public static final int umeng_common_info_interrupt = 2131099859;
    public static final int umeng_common_network_break_alert = 2131099866;
    public static final int umeng_common_patch_finish = 2131099869;
    public static final int umeng_common_start_download_notification = 2131099864;
    public static final int umeng_common_start_patch_notification = 2131099865;
    public static final int umeng_fb_back = 2131099872;
    public static final int umeng_fb_contact_info = 2131099875;
    public static final int umeng_fb_contact_info_hint = 2131099870;
    public static final int umeng_fb_contact_title = 2131099874;
    public static final int umeng_fb_contact_update_at = 2131099871;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131099882;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131099881;
    public static final int umeng_fb_notification_ticker_text = 2131099880;
    public static final int umeng_fb_reply_content_default = 2131099878;
    public static final int umeng_fb_reply_content_hint = 2131099876;
    public static final int umeng_fb_reply_date_default = 2131099879;
    public static final int umeng_fb_send = 2131099877;
    public static final int umeng_fb_title = 2131099873;
    /**
     * This value, 2131099818, lies between shop at 2131099817 and product_list_sellname at
     * 2131099819, not beside the other fields sharing its prefix.
     */
    public static final int umeng_title_app = 2131099818;
    public static final int update = 2131099764;
    public static final int video_upload = 2131099768;
    public static final int webpage_upload = 2131099769;
    public static final int webpage_upload_bitmap = 2131099770;
    public static final int website = 2131099649;
    public static final int wechat = 2131099658;
    public static final int wechat_client_inavailable = 2131099651;
    public static final int wechat_demo_title = 2131099774;
    public static final int wechatmoments = 2131099659;
    public static final int weibo_oauth_regiseter = 2131099648;
    public static final int weibo_upload_content = 2131099650;
    public static final int youdao = 2131099670;
}
