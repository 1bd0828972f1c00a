/*
 * Names two hundred fifty drawable ids, each a distinct int from 0x7f020000 through 0x7f0200f9
 * with no value skipped. The class has no state or logic; code elsewhere reads the constants by
 * name. Because every field is a static final int with a literal initializer, each is a
 * compile-time constant: it may serve as a switch case label, and its value is copied into callers
 * when they compile, so a changed value reaches only recompiled callers. Declaration order mostly
 * follows value order, with a few exceptions.
 */
package app.resource;

/*
* Resource ids of the drawable resources.
*/
public final class DrawableResIds {
	/**
	 * Declared first but numbered 0x7f020075, the slot between action_text_drawable_bottom at
	 * 0x7f020074 and back_gray at 0x7f020076, so field order is not a reliable guide to values.
	 */
	public static final int app_icon = 0x7f020075;
	/**
	 * From this line through action_text_drawable_bottom each field is one more than the last, so
	 * a value equals 0x7f020000 plus the field's place in this run counted from zero;
	 * abs__ab_solid_dark_holo, the eighth, is 0x7f020007.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 0x7f020000;
	public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020001;
	public static final int abs__ab_bottom_solid_light_holo = 0x7f020002;
	public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020003;
	public static final int abs__ab_bottom_transparent_light_holo = 0x7f020004;
	public static final int abs__ab_share_pack_holo_dark = 0x7f020005;
	public static final int abs__ab_share_pack_holo_light = 0x7f020006;
	public static final int abs__ab_solid_dark_holo = 0x7f020007;
	public static final int abs__ab_solid_light_holo = 0x7f020008;
	public static final int abs__ab_solid_shadow_holo = 0x7f020009;
	public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000a;
	public static final int abs__ab_stacked_solid_light_holo = 0x7f02000b;
	public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;
	public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000d;
	public static final int abs__ab_transparent_dark_holo = 0x7f02000e;
	public static final int abs__ab_transparent_light_holo = 0x7f02000f;
	/**
	 * Checking the run midway: abs__activated_background_holo_dark is the seventeenth field of the
	 * run, so its value is 0x7f020000 plus 16, which is 0x7f020010.
	 */
	public static final int abs__activated_background_holo_dark = 0x7f020010;
	public static final int abs__activated_background_holo_light = 0x7f020011;
	public static final int abs__btn_cab_done_default_holo_dark = 0x7f020012;
	public static final int abs__btn_cab_done_default_holo_light = 0x7f020013;
	public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020014;
	public static final int abs__btn_cab_done_focused_holo_light = 0x7f020015;
	public static final int abs__btn_cab_done_holo_dark = 0x7f020016;
	public static final int abs__btn_cab_done_holo_light = 0x7f020017;
	public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;
	public static final int abs__btn_cab_done_pressed_holo_light = 0x7f020019;
	public static final int abs__cab_background_bottom_holo_dark = 0x7f02001a;
	public static final int abs__cab_background_bottom_holo_light = 0x7f02001b;
	public static final int abs__cab_background_top_holo_dark = 0x7f02001c;
	public static final int abs__cab_background_top_holo_light = 0x7f02001d;
	/**
	 * Within each adjacent dark and light pair in this run the light id is the dark id plus one,
	 * as with 0x7f02001e and 0x7f02001f here.
	 */
	public static final int abs__ic_ab_back_holo_dark = 0x7f02001e;
	public static final int abs__ic_ab_back_holo_light = 0x7f02001f;
	public static final int abs__ic_cab_done_holo_dark = 0x7f020020;
	public static final int abs__ic_cab_done_holo_light = 0x7f020021;
	/**
	 * abs__ic_clear through abs__ic_clear_normal take four consecutive values, 0x7f020022 to
	 * 0x7f020025, even though not all of them carry a dark or light suffix; the one-per-field
	 * count holds regardless of name.
	 */
	public static final int abs__ic_clear = 0x7f020022;
	public static final int abs__ic_clear_disabled = 0x7f020023;
	public static final int abs__ic_clear_holo_light = 0x7f020024;
	public static final int abs__ic_clear_normal = 0x7f020025;
	public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;
	public static final int abs__ic_clear_search_api_holo_light = 0x7f020027;
	public static final int abs__ic_commit_search_api_holo_dark = 0x7f020028;
	public static final int abs__ic_commit_search_api_holo_light = 0x7f020029;
	public static final int abs__ic_go = 0x7f02002a;
	public static final int abs__ic_go_search_api_holo_light = 0x7f02002b;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;
	public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;
	public static final int abs__ic_menu_share_holo_dark = 0x7f020030;
	public static final int abs__ic_menu_share_holo_light = 0x7f020031;
	public static final int abs__ic_search = 0x7f020032;
	public static final int abs__ic_search_api_holo_light = 0x7f020033;
	public static final int abs__ic_voice_search = 0x7f020034;
	public static final int abs__ic_voice_search_api_holo_light = 0x7f020035;
	public static final int abs__item_background_holo_dark = 0x7f020036;
	public static final int abs__item_background_holo_light = 0x7f020037;
	/**
	 * abs__list_activated_holo lands at 0x7f020038 as the fifty-seventh field of the run, since
	 * 0x38 is 56.
	 */
	public static final int abs__list_activated_holo = 0x7f020038;
	public static final int abs__list_divider_holo_dark = 0x7f020039;
	public static final int abs__list_divider_holo_light = 0x7f02003a;
	public static final int abs__list_focused_holo = 0x7f02003b;
	public static final int abs__list_longpressed_holo = 0x7f02003c;
	public static final int abs__list_pressed_holo_dark = 0x7f02003d;
	public static final int abs__list_pressed_holo_light = 0x7f02003e;
	public static final int abs__list_selector_background_transition_holo_dark = 0x7f02003f;
	public static final int abs__list_selector_background_transition_holo_light = 0x7f020040;
	public static final int abs__list_selector_disabled_holo_dark = 0x7f020041;
	public static final int abs__list_selector_disabled_holo_light = 0x7f020042;
	public static final int abs__list_selector_holo_dark = 0x7f020043;
	public static final int abs__list_selector_holo_light = 0x7f020044;
	public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020045;
	public static final int abs__menu_dropdown_panel_holo_light = 0x7f020046;
	public static final int abs__progress_bg_holo_dark = 0x7f020047;
	public static final int abs__progress_bg_holo_light = 0x7f020048;
	public static final int abs__progress_horizontal_holo_dark = 0x7f020049;
	public static final int abs__progress_horizontal_holo_light = 0x7f02004a;
	/**
	 * Having no paired variant, abs__progress_medium_holo takes the single value 0x7f02004b, and
	 * the primary pair after it starts at 0x7f02004c.
	 */
	public static final int abs__progress_medium_holo = 0x7f02004b;
	public static final int abs__progress_primary_holo_dark = 0x7f02004c;
	public static final int abs__progress_primary_holo_light = 0x7f02004d;
	public static final int abs__progress_secondary_holo_dark = 0x7f02004e;
	public static final int abs__progress_secondary_holo_light = 0x7f02004f;
	public static final int abs__search_dropdown_dark = 0x7f020050;
	public static final int abs__search_dropdown_light = 0x7f020051;
	public static final int abs__spinner_48_inner_holo = 0x7f020052;
	public static final int abs__spinner_48_outer_holo = 0x7f020053;
	public static final int abs__spinner_ab_default_holo_dark = 0x7f020054;
	public static final int abs__spinner_ab_default_holo_light = 0x7f020055;
	public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020056;
	public static final int abs__spinner_ab_disabled_holo_light = 0x7f020057;
	public static final int abs__spinner_ab_focused_holo_dark = 0x7f020058;
	public static final int abs__spinner_ab_focused_holo_light = 0x7f020059;
	public static final int abs__spinner_ab_holo_dark = 0x7f02005a;
	public static final int abs__spinner_ab_holo_light = 0x7f02005b;
	public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;
	public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005d;
	/**
	 * abs__tab_indicator_ab_holo at 0x7f02005e and the four abs__tab entries after it, up to
	 * 0x7f020062, are single ids with no dark or light pair.
	 */
	public static final int abs__tab_indicator_ab_holo = 0x7f02005e;
	public static final int abs__tab_selected_focused_holo = 0x7f02005f;
	public static final int abs__tab_selected_holo = 0x7f020060;
	public static final int abs__tab_selected_pressed_holo = 0x7f020061;
	public static final int abs__tab_unselected_pressed_holo = 0x7f020062;
	public static final int abs__textfield_search_default_holo_dark = 0x7f020063;
	public static final int abs__textfield_search_default_holo_light = 0x7f020064;
	public static final int abs__textfield_search_right_default_holo_dark = 0x7f020065;
	public static final int abs__textfield_search_right_default_holo_light = 0x7f020066;
	public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020067;
	public static final int abs__textfield_search_right_selected_holo_light = 0x7f020068;
	public static final int abs__textfield_search_selected_holo_dark = 0x7f020069;
	public static final int abs__textfield_search_selected_holo_light = 0x7f02006a;
	public static final int abs__textfield_searchview_holo_dark = 0x7f02006b;
	public static final int abs__textfield_searchview_holo_light = 0x7f02006c;
	public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006d;
	public static final int abs__textfield_searchview_right_holo_light = 0x7f02006e;
	/**
	 * abs__toast_frame at 0x7f02006f is the last abs__ entry; it is field 112 of the run, and 0x6f
	 * is 111.
	 */
	public static final int abs__toast_frame = 0x7f02006f;
	/**
	 * The five action_ entries continue the same run, 0x7f020070 through 0x7f020074, ending just
	 * below the value held by app_icon.
	 */
	public static final int action_bg = 0x7f020070;
	public static final int action_item_on = 0x7f020071;
	public static final int action_item_selector = 0x7f020072;
	public static final int action_text_bg = 0x7f020073;
	public static final int action_text_drawable_bottom = 0x7f020074;
	/**
	 * The run resumes at 0x7f020076, one above app_icon, and again rises by one per field up to
	 * widget_pre_button_selector at 0x7f0200f6; a value here equals 0x7f020076 plus the field's
	 * place counted from this line, so blue_ok, the second, is 0x7f020077.
	 */
	public static final int back_gray = 0x7f020076;
	public static final int blue_ok = 0x7f020077;
	public static final int common_shape_blue_bg = 0x7f020078;
	public static final int common_shape_gray_bg = 0x7f020079;
	public static final int common_shape_pink_bg = 0x7f02007a;
	public static final int daily_toolbar_shadow = 0x7f02007b;
	public static final int detail_remark_cancel = 0x7f02007c;
	public static final int detail_remark_edit_bg = 0x7f02007d;
	public static final int detail_remark_ok = 0x7f02007e;
	public static final int dialog_blue_line = 0x7f02007f;
	public static final int dialog_gray_line = 0x7f020080;
	public static final int dialog_list_bg = 0x7f020081;
	public static final int dialog_list_selector = 0x7f020082;
	public static final int discuss_icon = 0x7f020083;
	public static final int discuss_input_button_image = 0x7f020084;
	public static final int discuss_input_cancel = 0x7f020085;
	public static final int discuss_input_send = 0x7f020086;
	/**
	 * douban_close_normal, douban_close_press and douban_close_selector share one stem and take
	 * three consecutive ids, 0x7f020087 to 0x7f020089.
	 */
	public static final int douban_close_normal = 0x7f020087;
	public static final int douban_close_press = 0x7f020088;
	public static final int douban_close_selector = 0x7f020089;
	public static final int douban_dialog_bg = 0x7f02008a;
	/**
	 * The three download_action ids run 0x7f02008b to 0x7f02008d in the declared order download,
	 * pause, play.
	 */
	public static final int download_action_download = 0x7f02008b;
	public static final int download_action_pause = 0x7f02008c;
	public static final int download_action_play = 0x7f02008d;
	public static final int edit_image = 0x7f02008e;
	public static final int entry_back_selector = 0x7f02008f;
	public static final int entry_discuss = 0x7f020090;
	public static final int entry_refresh = 0x7f020091;
	public static final int entry_share = 0x7f020092;
	public static final int entry_store = 0x7f020093;
	public static final int entry_store_on = 0x7f020094;
	public static final int fav_edit_image = 0x7f020095;
	public static final int font_item_progressbar_drawable = 0x7f020096;
	/**
	 * The count from back_gray still holds here: home_grid_bottom_menu_home_off is 33 fields after
	 * it, and 0x7f020076 plus 33 is 0x7f020097, with the meet and setting entries following at
	 * 0x7f020098 and 0x7f020099.
	 */
	public static final int home_grid_bottom_menu_home_off = 0x7f020097;
	public static final int home_grid_bottom_menu_meet_off = 0x7f020098;
	public static final int home_grid_bottom_menu_setting_off = 0x7f020099;
	public static final int left_menu_divider_line = 0x7f02009a;
	public static final int left_menu_list_item_selector = 0x7f02009b;
	public static final int left_menu_login_reg_bg = 0x7f02009c;
	public static final int left_menu_setting_icon = 0x7f02009d;
	public static final int left_menu_style = 0x7f02009e;
	public static final int list_refresh_arrow = 0x7f02009f;
	public static final int listview_mark_off = 0x7f0200a0;
	public static final int listview_mark_on = 0x7f0200a1;
	public static final int locate_navigation_icon = 0x7f0200a2;
	public static final int login_douban = 0x7f0200a3;
	public static final int login_editview_bg = 0x7f0200a4;
	public static final int login_qq = 0x7f0200a5;
	public static final int login_sina = 0x7f0200a6;
	public static final int logo = 0x7f0200a7;
	public static final int logo_left = 0x7f0200a8;
	public static final int logo_progressbar = 0x7f0200a9;
	public static final int logo_right = 0x7f0200aa;
	public static final int loop_dark_point = 0x7f0200ab;
	public static final int loop_light_point = 0x7f0200ac;
	public static final int map_overlay_icon = 0x7f0200ad;
	public static final int message_list_item_bell = 0x7f0200ae;
	public static final int my_fav_image = 0x7f0200af;
	public static final int notification_button_selector = 0x7f0200b0;
	public static final int ok = 0x7f0200b1;
	public static final int play_progressbar = 0x7f0200b2;
	public static final int play_seekbar_thumb = 0x7f0200b3;
	/**
	 * The nine playmode ids form three groups of three, one per mode, each in the order plain,
	 * hover, selector, so each selector id is its plain id plus two, for example 0x7f0200b4 and
	 * 0x7f0200b6 for repeate_all.
	 */
	public static final int playmode_repeate_all = 0x7f0200b4;
	public static final int playmode_repeate_all_hover = 0x7f0200b5;
	public static final int playmode_repeate_all_selector = 0x7f0200b6;
	public static final int playmode_repeate_random = 0x7f0200b7;
	public static final int playmode_repeate_random_hover = 0x7f0200b8;
	public static final int playmode_repeate_random_selector = 0x7f0200b9;
	public static final int playmode_repeate_single = 0x7f0200ba;
	public static final int playmode_repeate_single_hover = 0x7f0200bb;
	public static final int playmode_repeate_single_selector = 0x7f0200bc;
	public static final int progressbar = 0x7f0200bd;
	public static final int push_bg = 0x7f0200be;
	public static final int search_dialog_bg = 0x7f0200bf;
	public static final int search_dialog_icon = 0x7f0200c0;
	/**
	 * The three setting_mid ids are declared on_shape, selector, shape, so their values
	 * 0x7f0200c1, 0x7f0200c2 and 0x7f0200c3 follow that listing rather than any grouping by
	 * suffix.
	 */
	public static final int setting_mid_on_shape = 0x7f0200c1;
	public static final int setting_mid_selector = 0x7f0200c2;
	public static final int setting_mid_shape = 0x7f0200c3;
	public static final int setting_right_arrow = 0x7f0200c4;
	public static final int setting_switch_blue = 0x7f0200c5;
	public static final int setting_switch_gray = 0x7f0200c6;
	public static final int shadow = 0x7f0200c7;
	/**
	 * shape, shape_on and shape_selector take 0x7f0200c8 to 0x7f0200ca in the same plain, variant,
	 * selector pattern used by the widget button triples further on.
	 */
	public static final int shape = 0x7f0200c8;
	public static final int shape_on = 0x7f0200c9;
	public static final int shape_selector = 0x7f0200ca;
	public static final int share_content_bg = 0x7f0200cb;
	public static final int share_input_cancel = 0x7f0200cc;
	public static final int share_input_send = 0x7f0200cd;
	public static final int share_send = 0x7f0200ce;
	/**
	 * song_item_delete sits 89 fields after back_gray, and 0x7f020076 plus 0x59 gives its value
	 * 0x7f0200cf.
	 */
	public static final int song_item_delete = 0x7f0200cf;
	public static final int title_action = 0x7f0200d0;
	public static final int title_bar_edit = 0x7f0200d1;
	public static final int title_bar_ok = 0x7f0200d2;
	public static final int title_lock = 0x7f0200d3;
	public static final int title_msg_icon = 0x7f0200d4;
	public static final int title_unlock = 0x7f0200d5;
	/**
	 * The eleven titlebar_ ids form one unbroken stretch, 0x7f0200d6 through 0x7f0200e0, and the
	 * title_ and title_bar_ ids just above occupy 0x7f0200d0 to 0x7f0200d5.
	 */
	public static final int titlebar_back = 0x7f0200d6;
	public static final int titlebar_bg = 0x7f0200d7;
	public static final int titlebar_image = 0x7f0200d8;
	public static final int titlebar_menu = 0x7f0200d9;
	public static final int titlebar_navigation = 0x7f0200da;
	public static final int titlebar_save_cancel = 0x7f0200db;
	public static final int titlebar_save_ok = 0x7f0200dc;
	public static final int titlebar_search = 0x7f0200dd;
	public static final int titlebar_shadow = 0x7f0200de;
	public static final int titlebar_share = 0x7f0200df;
	public static final int titlebar_user = 0x7f0200e0;
	/**
	 * The four toast_ ids run 0x7f0200e1 through 0x7f0200e4.
	 */
	public static final int toast_clear_success = 0x7f0200e1;
	public static final int toast_downloaded = 0x7f0200e2;
	public static final int toast_function_testing = 0x7f0200e3;
	public static final int toast_network_error = 0x7f0200e4;
	public static final int transparent_bg = 0x7f0200e5;
	public static final int user_default_pic = 0x7f0200e6;
	public static final int userinfo_username_edit_bg = 0x7f0200e7;
	public static final int waiting_bg = 0x7f0200e8;
	public static final int weibo_back = 0x7f0200e9;
	public static final int weibo_refresh = 0x7f0200ea;
	/**
	 * The widget button ids come in four triples, next, pause, playing and pre, each ordered
	 * plain, pressed, selector, so within a triple the selector id is the plain id plus two;
	 * widget_next_button is 0x7f0200eb and its selector is 0x7f0200ed.
	 */
	public static final int widget_next_button = 0x7f0200eb;
	public static final int widget_next_button_pressed = 0x7f0200ec;
	public static final int widget_next_button_selector = 0x7f0200ed;
	public static final int widget_pause_button = 0x7f0200ee;
	public static final int widget_pause_button_pressed = 0x7f0200ef;
	public static final int widget_pause_button_selector = 0x7f0200f0;
	public static final int widget_playing_button = 0x7f0200f1;
	public static final int widget_playing_button_pressed = 0x7f0200f2;
	public static final int widget_playing_button_selector = 0x7f0200f3;
	public static final int widget_pre_button = 0x7f0200f4;
	public static final int widget_pre_button_pressed = 0x7f0200f5;
	public static final int widget_pre_button_selector = 0x7f0200f6;
	/**
	 * Here the order breaks: setting_item_default is 0x7f0200f8 while setting_item_selected,
	 * declared after it, is one lower at 0x7f0200f7, so this pair does not rise with declaration
	 * order.
	 */
	public static final int setting_item_default = 0x7f0200f8;
	public static final int setting_item_selected = 0x7f0200f7;
	/**
	 * blank holds 0x7f0200f9, the highest id in the class. A new constant added here must avoid
	 * every value from 0x7f020000 up to this one, since all are taken and two equal constants
	 * could not both serve as case labels in one switch.
	 */
	public static final int blank = 0x7f0200f9;
}
