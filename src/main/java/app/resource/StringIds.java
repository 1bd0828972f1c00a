package app.resource;

/**
 * Holds 283 int constants whose values are all distinct and together fill every integer from
 * 2131099648 through 2131099930 with no gap, so each name maps to one number and each number in
 * that block to one name. Each field is static final with a literal value, so it is a compile-time
 * constant: the Java compiler copies the number into any class that reads it, and a changed value
 * reaches those classes only once they are recompiled too. Distinct values also let any of these
 * names share one switch as case labels; a duplicate would not compile there.
 */
public final class StringIds {
    /**
     * Declaration order does not follow numeric order. This group starts at 2131099649, one above
     * the base, while the base itself sits on app_name further down. Code must therefore look a
     * constant up by its name, never by its position or by adding an offset to a neighbouring
     * constant.
     */
    public static final int abs__action_bar_home_description = 2131099649;
    public static final int abs__action_bar_up_description = 2131099650;
    public static final int abs__action_menu_overflow_description = 2131099651;
    public static final int abs__action_mode_done = 2131099652;
    public static final int abs__activity_chooser_view_see_all = 2131099653;
    public static final int abs__activitychooserview_choose_application = 2131099654;
    /**
     * Within this group the values run backwards and then forwards: clear is 2131099659, query
     * 2131099658, search 2131099657, then submit jumps to 2131099660 and voice to 2131099661.
     * Alphabetical order here says nothing about numeric order.
     */
    public static final int abs__searchview_description_clear = 2131099659;
    public static final int abs__searchview_description_query = 2131099658;
    public static final int abs__searchview_description_search = 2131099657;
    public static final int abs__searchview_description_submit = 2131099660;
    public static final int abs__searchview_description_voice = 2131099661;
    /**
     * These two fill the gap just above: share_with is 2131099655 and share_with_application
     * 2131099656. They sit between activitychooserview_choose_application (2131099654) and the
     * lowest searchview value (2131099657).
     */
    public static final int abs__shareactionprovider_share_with = 2131099655;
    public static final int abs__shareactionprovider_share_with_application = 2131099656;
    /**
     * The action constants are interleaved with others. action_lock is 2131099714, but
     * action_settings, declared two lines later, is 2131099662, and the related action_unlock_tip,
     * action_locked and action_unlocked appear much further down.
     */
    public static final int action_lock = 2131099714;
    public static final int action_reflush = 2131099717;
    public static final int action_settings = 2131099662;
    public static final int action_unlock = 2131099716;
    public static final int all_category = 2131099776;
    public static final int all_sub_category = 2131099777;
    /**
     * Holds the lowest value in the block, 2131099648; every other constant exceeds it by a
     * distinct amount from 1 to 282.
     */
    public static final int app_name = 2131099648;
    public static final int aboutus_copyright = 2131099775;
    public static final int aboutus_support = 2131099770;
    public static final int aboutus_support_name = 2131099771;
    public static final int aboutus_title = 2131099766;
    public static final int aboutus_version_pre = 2131099772;
    public static final int aboutus_website = 2131099767;
    public static final int aboutus_weibo = 2131099768;
    public static final int aboutus_weibo_follow_error = 2131099774;
    public static final int aboutus_weibo_follow_success = 2131099773;
    public static final int aboutus_weixin = 2131099769;
    /**
     * author_pre, 2131099915, falls numerically between public_at_pre (2131099914) and
     * toast_function_testing (2131099916), both declared at the very end.
     */
    public static final int author_pre = 2131099915;
    public static final int can_not_open_email = 2131099696;
    public static final int cancel = 2131099666;
    /**
     * The values follow the flow hint, summit, reSend (2131099847, 2131099848, 2131099849), not
     * the alphabetical order used here.
     */
    public static final int certificate_hint = 2131099847;
    public static final int certificate_reSend = 2131099849;
    public static final int certificate_summit = 2131099848;
    public static final int choose_user_pic_camera = 2131099853;
    public static final int choose_user_pic_store = 2131099854;
    public static final int choose_user_pic_tip = 2131099852;
    public static final int comfirm_to_clean_cache = 2131099902;
    /**
     * Holds the highest value in the block, 2131099930, which is the base 2131099648 plus 282, so
     * the next unused value above the block is 2131099931.
     */
    public static final int comfirm_to_delete_song = 2131099930;
    public static final int comfirm_to_download_without_wifi = 2131099928;
    public static final int comfirm_to_share_without_wifi = 2131099929;
    public static final int common_my_remark = 2131099700;
    public static final int common_remark_hint = 2131099701;
    public static final int common_tip_dialog_title = 2131099699;
    /**
     * cookie_timeout, 2131099778, sits numerically between all_sub_category (2131099777) and
     * user_center_title (2131099779).
     */
    public static final int cookie_timeout = 2131099778;
    /**
     * The four current_is_ values run loading_new 2131099908, is_new 2131099909, change_to_new
     * 2131099910, service_is_busy 2131099911, which is not the order declared here.
     */
    public static final int current_is_change_to_new = 2131099910;
    public static final int current_is_loading_new = 2131099908;
    public static final int current_is_new = 2131099909;
    public static final int current_is_service_is_busy = 2131099911;
    /**
     * discuss, 2131099710, lies apart from the other discuss_ constants, which fill 2131099920
     * through 2131099927, so the name prefix does not mark a numeric range.
     */
    public static final int discuss = 2131099710;
    public static final int discuss_anonymous = 2131099926;
    public static final int discuss_anonymous_user = 2131099927;
    public static final int discuss_hot_title = 2131099921;
    public static final int discuss_input = 2131099923;
    public static final int discuss_input_content_hint = 2131099920;
    public static final int discuss_last_title = 2131099922;
    public static final int discuss_comfirm_to_login_first = 2131099925;
    public static final int discuss_more = 2131099924;
    public static final int download_error = 2131099690;
    public static final int error_url = 2131099670;
    public static final int later_alert = 2131099671;
    /**
     * exit_app2 is declared before exit_app but is one greater: 2131099705 against 2131099704.
     */
    public static final int exit_app2 = 2131099705;
    public static final int exit_app = 2131099704;
    public static final int exit_app_music_on = 2131099706;
    public static final int exit_app_music_off = 2131099707;
    public static final int exit_tip = 2131099697;
    public static final int exit_tip_usercenter = 2131099698;
    /**
     * The twenty fav_ constants occupy the unbroken run 2131099855 through 2131099874, with
     * fav_title the lowest, although their declaration order is shuffled relative to that run.
     */
    public static final int fav_action_title_activity = 2131099860;
    public static final int fav_action_title_exhibitor = 2131099858;
    public static final int fav_action_title_meet = 2131099861;
    public static final int fav_action_title_product = 2131099859;
    public static final int fav_change_to_cancel = 2131099868;
    public static final int fav_change_to_cancel_error = 2131099870;
    public static final int fav_change_to_ok = 2131099867;
    public static final int fav_change_to_ok_error = 2131099869;
    public static final int fav_changing = 2131099866;
    public static final int fav_delete = 2131099871;
    public static final int fav_delete_ask = 2131099872;
    public static final int fav_delete_ask_no = 2131099874;
    public static final int fav_delete_ask_yes = 2131099873;
    public static final int fav_nosave_tip_activity = 2131099864;
    public static final int fav_nosave_tip_exhibitor = 2131099862;
    public static final int fav_nosave_tip_meet = 2131099865;
    public static final int fav_nosave_tip_product = 2131099863;
    public static final int fav_title = 2131099855;
    public static final int fav_titlebar_edit = 2131099856;
    public static final int fav_titlebar_ok = 2131099857;
    /**
     * The eleven feedback_ constants occupy 2131099875 through 2131099885; feedback_title is the
     * lowest of them, though it is declared last.
     */
    public static final int feedback_contact_format_error = 2131099882;
    public static final int feedback_contact_hint = 2131099877;
    public static final int feedback_content_hint = 2131099876;
    public static final int feedback_detail_context_text = 2131099879;
    public static final int feedback_fail = 2131099884;
    public static final int feedback_pls_input_contact = 2131099881;
    public static final int feedback_pls_input_content = 2131099880;
    public static final int feedback_send_button_text = 2131099878;
    public static final int feedback_sending = 2131099885;
    public static final int feedback_success = 2131099883;
    public static final int feedback_title = 2131099875;
    public static final int forget_pwd = 2131099840;
    public static final int forward = 2131099708;
    public static final int like = 2131099709;
    public static final int hello_world = 2131099663;
    public static final int home = 2131099685;
    public static final int instapaper_login = 2131099742;
    public static final int key_word_can_not_be_null = 2131099712;
    public static final int loading = 2131099691;
    public static final int loading_next_page = 2131099702;
    public static final int login = 2131099683;
    public static final int login_loading = 2131099838;
    public static final int login_reg = 2131099681;
    public static final int logout = 2131099844;
    public static final int more_songs = 2131099686;
    public static final int no_content = 2131099703;
    public static final int nodata = 2131099689;
    public static final int num_large = 2131099711;
    /**
     * ok (2131099665) and cancel (2131099666) hold adjacent values even though they are declared
     * far apart.
     */
    public static final int ok = 2131099665;
    public static final int playlist = 2131099688;
    public static final int reflush = 2131099693;
    public static final int search_keyword = 2131099682;
    public static final int send_email = 2131099845;
    public static final int setting = 2131099684;
    public static final int username = 2131099842;
    public static final int username_tip = 2131099850;
    public static final int phonenumber_or_username = 2131099843;
    public static final int new_pwd = 2131099841;
    /**
     * push_title_text (2131099676) is one below push_text_text (2131099677), although it is
     * declared after it.
     */
    public static final int push_text_text = 2131099677;
    public static final int push_title_text = 2131099676;
    public static final int push_update_text = 2131099678;
    public static final int push_download_text = 2131099679;
    public static final int push_loading_text = 2131099680;
    public static final int pwd = 2131099692;
    public static final int net_error = 2131099694;
    public static final int list_data_end = 2131099695;
    public static final int now_downloading = 2131099667;
    public static final int update_text = 2131099664;
    public static final int update_alert = 2131099672;
    public static final int update_now = 2131099673;
    public static final int update_exit = 2131099674;
    public static final int update_download_error = 2131099675;
    public static final int wait_for_minutes = 2131099669;
    public static final int weibo = 2131099687;
    /**
     * This constant, 2131099816, sits numerically between user_center_certificate_tip_phone
     * (2131099815) and user_center_certificate_code_cannot_null (2131099817), both declared much
     * further down.
     */
    public static final int user_center_certificate_email_sent = 2131099816;
    public static final int remove_point = 2131099668;
    /**
     * share_sending_waiting is 2131099734, and the share_to_..._waiting run below continues from
     * 2131099735 through 2131099741 in declaration order; share_waiting and its bitmap neighbours
     * sit higher, at 2131099747 through 2131099749.
     */
    public static final int share_waiting = 2131099747;
    public static final int share_generating_bitmap = 2131099748;
    public static final int share_sending_waiting = 2131099734;
    public static final int share_generating_bitmap_error = 2131099749;
    public static final int send = 2131099745;
    public static final int share_to = 2131099744;
    public static final int share_to_sina_waiting = 2131099735;
    public static final int share_to_tencent_waiting = 2131099736;
    public static final int share_to_evernote_waiting = 2131099737;
    public static final int share_to_instapaper_waiting = 2131099738;
    public static final int share_to_qqzone_waiting = 2131099739;
    public static final int share_to_qqfriend_waiting = 2131099740;
    public static final int share_to_douban_waiting = 2131099741;
    public static final int oauth_login = 2131099743;
    public static final int ringier_share_to = 2131099746;
    /**
     * The fourteen ringer_share_ constants fill 2131099720 through 2131099733. ringer_share_email,
     * declared seventh, holds the smallest of them. ringier_share_to, just above with a different
     * spelling, is 2131099746 and lies outside that run.
     */
    public static final int ringer_share_weixin_pengyouquan = 2131099721;
    public static final int ringer_share_weixin_haoyou = 2131099722;
    public static final int ringer_share_sina_weibo = 2131099723;
    public static final int ringer_share_qq_friend = 2131099724;
    public static final int ringer_share_qqzone = 2131099725;
    public static final int ringer_share_other = 2131099726;
    public static final int ringer_share_email = 2131099720;
    public static final int ringer_share_success = 2131099727;
    public static final int ringer_share_fail = 2131099728;
    public static final int ringer_share_auth_cancel = 2131099729;
    public static final int ringer_share_noempty = 2131099730;
    public static final int ringer_share_weixin_no_Install = 2131099731;
    public static final int ringer_share_weixin_copy = 2131099732;
    public static final int ringer_share_weixin_can_not_share_to_moments = 2131099733;
    public static final int titlebar_show_all = 2131099713;
    public static final int action_unlock_tip = 2131099715;
    public static final int action_locked = 2131099719;
    public static final int action_unlocked = 2131099718;
    /**
     * The user_center_ values mostly rise from 2131099779 in declaration order, with gaps. For
     * example, setting_info_success is 2131099806 because 2131099805 belongs to
     * user_center_login_username_or_password_error, declared much later.
     */
    public static final int user_center_title = 2131099779;
    public static final int user_center_name = 2131099780;
    public static final int user_center_sex = 2131099781;
    public static final int user_center_job = 2131099782;
    public static final int user_center_company = 2131099783;
    public static final int user_center_phone = 2131099784;
    public static final int user_center_email = 2131099785;
    public static final int user_center_join_aim = 2131099786;
    public static final int user_center_purchase_product = 2131099787;
    public static final int user_center_exhibit_product = 2131099788;
    public static final int user_center_remark_info = 2131099789;
    public static final int user_center_make_public_info = 2131099790;
    public static final int user_center_make_public_info_tip = 2131099791;
    public static final int user_center_default_value_null = 2131099792;
    public static final int user_center_login_username_cannot_null = 2131099793;
    public static final int user_center_login_username_format_error = 2131099794;
    public static final int user_center_login_email_cannot_null = 2131099795;
    public static final int user_center_login_email_format_error = 2131099796;
    public static final int user_center_login_pwd_cannot_null = 2131099797;
    public static final int user_center_login_pwd_format_error = 2131099798;
    public static final int user_center_login_pwd_num_error = 2131099799;
    public static final int user_center_login_sending_msg = 2131099800;
    public static final int user_center_login_sending_error = 2131099801;
    public static final int user_center_login_sending_success = 2131099802;
    public static final int user_center_login_login_success = 2131099803;
    public static final int user_center_login_login_failure = 2131099804;
    public static final int user_center_login_setinfo_success = 2131099806;
    public static final int user_center_login_username_registed = 2131099807;
    public static final int user_center_login_email_registed = 2131099808;
    public static final int user_center_login_register_success = 2131099809;
    public static final int user_center_login_input_username = 2131099810;
    public static final int user_center_login_set_pwd = 2131099811;
    public static final int user_center_login_reset_pwd = 2131099812;
    public static final int user_center_login_phone = 2131099813;
    public static final int user_center_please_input_email = 2131099814;
    public static final int user_center_certificate_tip_phone = 2131099815;
    public static final int user_center_certificate_code_cannot_null = 2131099817;
    public static final int user_center_certificate_code_format_error = 2131099818;
    public static final int user_center_certificate_code_error = 2131099819;
    public static final int user_center_reg_pw_cannot_null = 2131099820;
    public static final int user_center_reg_pw_format_error = 2131099821;
    /**
     * 2131099822 is skipped here because it belongs to user_center_reg_pw_not_same, declared
     * further down. sex_edit_title (2131099824), declared five lines below, sits between this
     * value and edit_info (2131099825).
     */
    public static final int user_center_info_default_text = 2131099823;
    public static final int user_center_edit_info = 2131099825;
    public static final int user_center_save_edit = 2131099826;
    public static final int user_center_sex_0 = 2131099827;
    public static final int user_center_sex_1 = 2131099828;
    public static final int user_center_sex_edit_title = 2131099824;
    public static final int user_center_target_edit_title = 2131099829;
    public static final int user_center_load_camera_pic_error = 2131099830;
    public static final int user_center_load_store_pic_error = 2131099831;
    public static final int user_center_update_avatar_success = 2131099832;
    public static final int user_center_update_avatar_error = 2131099833;
    public static final int user_center_choose_store_pic_title = 2131099834;
    public static final int user_center_please_complete_info = 2131099835;
    public static final int user_center_please_login = 2131099836;
    public static final int user_center_email_not_register = 2131099837;
    /**
     * The setting_item_ run covers 2131099750 through 2131099759, then setting_item_soft jumps to
     * 2131099765. The values in between belong to the three setting_share_bang_ constants,
     * setting_load_survey_error and setting_recommend_pre.
     */
    public static final int setting_item_user_info = 2131099750;
    public static final int setting_item_user_login = 2131099751;
    public static final int setting_item_examen = 2131099752;
    public static final int setting_item_navigation_column = 2131099753;
    public static final int setting_item_share_setting = 2131099754;
    public static final int setting_item_assess = 2131099755;
    public static final int setting_item_recommend = 2131099756;
    public static final int setting_item_feedback = 2131099757;
    public static final int setting_item_clean_cache = 2131099758;
    public static final int setting_item_about_us = 2131099759;
    public static final int setting_item_soft = 2131099765;
    public static final int setting_load_survey_error = 2131099763;
    public static final int setting_recommend_pre = 2131099764;
    public static final int setting_share_bang_title = 2131099760;
    public static final int setting_share_bang_sina = 2131099761;
    public static final int setting_share_bang_null = 2131099762;
    /**
     * The register constants are not consecutive: register_now is 2131099839, register 2131099846
     * and register_summit 2131099851.
     */
    public static final int register_now = 2131099839;
    public static final int register = 2131099846;
    public static final int register_summit = 2131099851;
    public static final int user_center_reg_pw_not_same = 2131099822;
    /**
     * These twelve setting_share_type_ constants are consecutive in both declaration and value,
     * from 2131099886 for sina through 2131099897 for email.
     */
    public static final int setting_share_type_sina_text = 2131099886;
    public static final int setting_share_type_qq_text = 2131099887;
    public static final int setting_share_type_qqfriend_text = 2131099888;
    public static final int setting_share_type_weixin_moment_text = 2131099889;
    public static final int setting_share_type_weixin_text = 2131099890;
    public static final int setting_share_type_douban_text = 2131099891;
    public static final int setting_share_type_message_text = 2131099892;
    public static final int setting_share_type_evernote_text = 2131099893;
    public static final int setting_share_type_facebook_text = 2131099894;
    public static final int setting_share_type_instapaper_text = 2131099895;
    public static final int setting_share_type_qqzone_text = 2131099896;
    public static final int setting_share_type_email_text = 2131099897;
    public static final int setting_share_login_already_text = 2131099898;
    public static final int setting_share_login_no_text = 2131099899;
    public static final int setting_please_choose_market_to_score = 2131099900;
    public static final int setting_market_to_score = 2131099901;
    /**
     * This constant fills the 2131099805 slot between user_center_login_login_failure (2131099804)
     * and user_center_login_setinfo_success (2131099806).
     */
    public static final int user_center_login_username_or_password_error = 2131099805;
    public static final int setting_login_tologin_text = 2131099903;
    public static final int setting_login_logout_text = 2131099904;
    /**
     * The three pull_to_refresh_ values are consecutive in declaration order: pull 2131099905,
     * refreshing 2131099906, release 2131099907.
     */
    public static final int pull_to_refresh_pull_label = 2131099905;
    public static final int pull_to_refresh_refreshing_label = 2131099906;
    public static final int pull_to_refresh_release_label = 2131099907;
    public static final int action_like_did_before = 2131099912;
    public static final int action_like_success = 2131099913;
    public static final int public_at_pre = 2131099914;
    /**
     * The last four constants hold 2131099916 through 2131099919. The value skipped after
     * public_at_pre (2131099914) is 2131099915, held by author_pre near the top.
     */
    public static final int toast_function_testing = 2131099916;
    public static final int toast_clean_success = 2131099917;
    public static final int toast_network_error = 2131099918;
    public static final int toast_downloaded = 2131099919;
}
