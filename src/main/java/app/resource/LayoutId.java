/*
 * Maps layout names to int identifiers. All 82 values run from 0x7f030000 through 0x7f030051, each
 * used exactly once, and the low 16 bits rise by one in the same alphabetical order as the field
 * names. Fields with an initializer where they are declared are compile-time constants. The other
 * fields are blank finals that the static block sets once, when the class is initialized. After
 * that, nothing here changes any value.
 */
package app.resource;

/**
 * Because the class is final and has only static members, an instance holds no data. Callers read
 * the constants through the class name.
 */
public final class LayoutId {

    /**
     * This is a blank final, so it is not a compile-time constant. It cannot be used as a switch
     * case label, and code compiled elsewhere reads it at run time instead of embedding its value.
     */
    public static final int aboutus;
    /**
     * Fields initialized like this are constant expressions. The compiler copies their value into
     * every class that uses them, so if one changes, those classes must be recompiled to see the
     * new value.
     */
    public static final int abs__action_bar_home = 0x7f030001;
    public static final int abs__action_bar_tab = 0x7f030002;
    public static final int abs__action_bar_tab_bar_view = 0x7f030003;
    public static final int abs__action_bar_title_item = 0x7f030004;
    public static final int abs__action_menu_item_layout = 0x7f030005;
    public static final int abs__action_menu_layout = 0x7f030006;
    public static final int abs__action_mode_bar = 0x7f030007;
    public static final int abs__action_mode_close_item = 0x7f030008;
    public static final int abs__activity_chooser_view = 0x7f030009;
    public static final int abs__activity_chooser_view_list_item = 0x7f03000a;
    public static final int abs__list_menu_item_checkbox = 0x7f03000b;
    public static final int abs__list_menu_item_icon = 0x7f03000c;
    public static final int abs__list_menu_item_radio = 0x7f03000d;
    public static final int abs__popup_menu_item_layout = 0x7f03000e;
    public static final int abs__screen_action_bar = 0x7f03000f;
    public static final int abs__screen_action_bar_overlay = 0x7f030010;
    public static final int abs__screen_simple = 0x7f030011;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030012;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030013;
    public static final int abs__search_view = 0x7f030014;
    public static final int abs__simple_dropdown_hint = 0x7f030015;
    /**
     * Here is the ordering rule worked through: aboutus takes 0x00, the 21 abs__ names take 0x01
     * through 0x15, so activity_main, the next name, gets 0x16.
     */
    public static final int activity_main = 0x7f030016;
    public static final int change_user_pic_dialog = 0x7f030017;
    public static final int choose_push = 0x7f030018;
    /**
     * This is assigned 0x7f030019 in the static block, which fills the gap between choose_push at
     * 0x18 and common_cell_item at 0x1a.
     */
    public static final int common_cell;
    public static final int common_cell_item = 0x7f03001a;
    public static final int custom_toast = 0x7f03001b;
    public static final int dialog_list_item = 0x7f03001c;
    public static final int discuss_item;
    public static final int discuss_item_more;
    public static final int discuss_main;
    public static final int entry;
    public static final int entry_href;
    public static final int entry_item = 0x7f030022;
    public static final int entry_pull_to_refresh_footer;
    public static final int entry_pull_to_refresh_header;
    public static final int feedback;
    public static final int feedback_input = 0x7f030026;
    public static final int forget_password;
    public static final int fragment_home;
    public static final int fragment_model;
    public static final int fragment_more_songs;
    public static final int fragment_people = 0x7f03002b;
    public static final int fragment_setting;
    public static final int frame_content;
    public static final int frame_content_common;
    public static final int frame_menu;
    public static final int home_item;
    public static final int inner_webview;
    public static final int list_item_more = 0x7f030032;
    public static final int list_pager_item = 0x7f030033;
    public static final int list_pager_point = 0x7f030034;
    public static final int listview_index_item = 0x7f030035;
    public static final int login_reg_username;
    public static final int logo = 0x7f030037;
    public static final int mysong_item;
    public static final int mytoast_view;
    public static final int notification_detail = 0x7f03003a;
    public static final int other_item = 0x7f03003b;
    public static final int people_item = 0x7f03003c;
    public static final int play;
    public static final int progress_rl = 0x7f03003e;
    public static final int pull_to_refresh_header;
    public static final int push = 0x7f030040;
    public static final int push_default = 0x7f030041;
    public static final int search = 0x7f030042;
    public static final int setting_share = 0x7f030043;
    public static final int share_input = 0x7f030044;
    public static final int share_ringer = 0x7f030045;
    public static final int sherlock_spinner_dropdown_item = 0x7f030046;
    public static final int sherlock_spinner_item = 0x7f030047;
    public static final int sliding_menu_item = 0x7f030048;
    public static final int slidingmenumain = 0x7f030049;
    public static final int song_item;
    public static final int title_bar;
    public static final int update_alert = 0x7f03004c;
    public static final int user_center;
    public static final int user_center_info = 0x7f03004e;
    public static final int user_center_reg_or_login = 0x7f03004f;
    public static final int user_target_item = 0x7f030050;
    public static final int waiting = 0x7f030051;

    /**
     * All state is static, so constructing this class does nothing useful.
     */
    public LayoutId() { }

    static {
        // Java requires each blank static final above to be assigned exactly once here, or the
        // class does not compile. Each line is a literal with no dependency on the others, so
        // their order does not matter.
        aboutus = 0x7f030000;
        common_cell = 0x7f030019;
        discuss_item = 0x7f03001d;
        discuss_item_more = 0x7f03001e;
        discuss_main = 0x7f03001f;
        entry = 0x7f030020;
        entry_href = 0x7f030021;
        entry_pull_to_refresh_footer = 0x7f030023;
        entry_pull_to_refresh_header = 0x7f030024;
        feedback = 0x7f030025;
        forget_password = 0x7f030027;
        fragment_home = 0x7f030028;
        fragment_model = 0x7f030029;
        fragment_more_songs = 0x7f03002a;
        fragment_setting = 0x7f03002c;
        frame_content = 0x7f03002d;
        frame_content_common = 0x7f03002e;
        frame_menu = 0x7f03002f;
        home_item = 0x7f030030;
        inner_webview = 0x7f030031;
        login_reg_username = 0x7f030036;
        mysong_item = 0x7f030038;
        mytoast_view = 0x7f030039;
        play = 0x7f03003d;
        pull_to_refresh_header = 0x7f03003f;
        song_item = 0x7f03004a;
        title_bar = 0x7f03004b;
        // This is the last of the 28 blank finals. Its 0x4d sits between update_alert at 0x4c and
        // user_center_info at 0x4e, which keeps the range unbroken.
        user_center = 0x7f03004d;
    }
}
