/*
 * Maps view names to int identifiers that all share 0x7f0a in the high 16 bits, for other classes
 * to read. Unlike LayoutId, the order of values does not follow the order of the fields. A value
 * therefore has to be looked up here and cannot be inferred from the field beside it. As in
 * LayoutId, some fields are compile-time constants set where they are declared, and the rest are
 * blank finals set once in the static block when the class is first initialized.
 */
package app.resource;

/**
 * This class is final and every field is static, so callers refer to ViewId.name directly. Some
 * names also appear in LayoutId with different values, so the class prefix decides which
 * identifier is meant.
 */
public final class ViewId {
    /**
     * This is declared first, but its value 0x11 comes after the eight names below it, which take
     * 0x09 through 0x10. Declaration order says nothing about value order.
     */
    public static final int wrap_content = 0x7f0a0011;
    public static final int AD_Duration = 0x7f0a0010;
    public static final int BottomAD_Appear = 0x7f0a000a;
    public static final int ContentAD_Click = 0x7f0a000b;
    public static final int ListViewAD_Appear = 0x7f0a000e;
    public static final int ListViewAD_Click = 0x7f0a000f;
    public static final int MainViewAD_Appear = 0x7f0a000c;
    public static final int MainViewAD_Click = 0x7f0a000d;
    public static final int TopAD_Appear = 0x7f0a0009;
    /**
     * Java allows identifiers that begin with an underscore. These four take the consecutive
     * values 0x22 through 0x25.
     */
    public static final int _arrow = 0x7f0a0022;
    public static final int _edit = 0x7f0a0023;
    public static final int _switch = 0x7f0a0024;
    public static final int _text = 0x7f0a0025;
    /**
     * This is a blank final set in the static block to 0x7f0a0026. It is not a constant
     * expression, so it cannot serve as a switch case label. The inline-initialized fields can,
     * and their values are copied into callers when those callers are compiled.
     */
    public static final int aboutus_container;
    public static final int aboutus_website;
    public static final int aboutus_weibo;
    public static final int aboutus_weixin;
    /**
     * abs__action_bar is 0x42 while abs__action_bar_container is 0x41. Within one name prefix,
     * alphabetical order and value order can run opposite ways.
     */
    public static final int abs__action_bar = 0x7f0a0042;
    public static final int abs__action_bar_container = 0x7f0a0041;
    public static final int abs__action_bar_subtitle = 0x7f0a0033;
    public static final int abs__action_bar_title = 0x7f0a0032;
    public static final int abs__action_context_bar = 0x7f0a0043;
    public static final int abs__action_menu_divider = 0x7f0a0002;
    public static final int abs__action_menu_presenter = 0x7f0a0003;
    public static final int abs__action_mode_bar = 0x7f0a0047;
    public static final int abs__action_mode_bar_stub = 0x7f0a0046;
    public static final int abs__action_mode_close_button = 0x7f0a0036;
    public static final int abs__activity_chooser_view_content = 0x7f0a0037;
    public static final int abs__checkbox = 0x7f0a003e;
    public static final int abs__content = 0x7f0a0044;
    public static final int abs__default_activity_button = 0x7f0a003a;
    public static final int abs__expand_activities_button = 0x7f0a0038;
    /**
     * 0x7f0a0000 is the lowest value in this class, and abs__up follows at 0x0001.
     */
    public static final int abs__home = 0x7f0a0000;
    public static final int abs__icon = 0x7f0a003c;
    public static final int abs__image = 0x7f0a0039;
    public static final int abs__imageButton = 0x7f0a0034;
    public static final int abs__list_item = 0x7f0a003b;
    public static final int abs__progress_circular = 0x7f0a0004;
    public static final int abs__progress_horizontal = 0x7f0a0005;
    public static final int abs__radio = 0x7f0a003f;
    public static final int abs__search_badge = 0x7f0a004a;
    public static final int abs__search_bar = 0x7f0a0049;
    public static final int abs__search_button = 0x7f0a004b;
    public static final int abs__search_close_btn = 0x7f0a0050;
    public static final int abs__search_edit_frame = 0x7f0a004c;
    public static final int abs__search_go_btn = 0x7f0a0052;
    public static final int abs__search_mag_icon = 0x7f0a004d;
    public static final int abs__search_plate = 0x7f0a004e;
    public static final int abs__search_src_text = 0x7f0a004f;
    public static final int abs__search_voice_btn = 0x7f0a0053;
    public static final int abs__shortcut = 0x7f0a0040;
    public static final int abs__split_action_bar = 0x7f0a0045;
    public static final int abs__submit_area = 0x7f0a0051;
    public static final int abs__textButton = 0x7f0a0035;
    public static final int abs__title = 0x7f0a003d;
    public static final int abs__up = 0x7f0a0001;
    /**
     * This group of action_* blank finals gets its values in the static block. action_two through
     * action_five with their _image and _text partners fill 0xbf through 0xca in steps of three.
     */
    public static final int action_container;
    public static final int action_five;
    public static final int action_five_image;
    public static final int action_five_text;
    public static final int action_four;
    public static final int action_four_image;
    public static final int action_four_text;
    /**
     * The hot, new and reflush groups together cover 0x10e through 0x115. Within the hot group,
     * the container is 0x111, the text is 0x112 and ok is 0x113, so the suffix order differs from
     * alphabetical order.
     */
    public static final int action_hot_container = 0x7f0a0111;
    public static final int action_hot_ok = 0x7f0a0113;
    public static final int action_hot_text = 0x7f0a0112;
    public static final int action_left_container;
    public static final int action_new_container = 0x7f0a010e;
    public static final int action_new_ok = 0x7f0a0110;
    public static final int action_new_text = 0x7f0a010f;
    public static final int action_reflush_container = 0x7f0a0114;
    public static final int action_reflush_text = 0x7f0a0115;
    public static final int action_right_container;
    public static final int action_right_text;
    public static final int action_right_two_container;
    public static final int action_three;
    public static final int action_three_image;
    public static final int action_three_text;
    public static final int action_two;
    public static final int action_two_image;
    public static final int action_two_text;
    public static final int ad_container;
    public static final int arrow;
    public static final int assess_rl;
    public static final int author;
    public static final int bang_list = 0x7f0a0059;
    /**
     * Together with left, right, fullscreen, margin, pullDownFromTop, pullUpFromBottom and the
     * mixed-case names such as listMode and useLogo, this field fills the run 0x12 through 0x21.
     */
    public static final int both = 0x7f0a001f;
    public static final int bottom_ad = 0x7f0a008e;
    public static final int bottom_divider;
    public static final int camera = 0x7f0a0055;
    public static final int cancel;
    public static final int cancel_container;
    public static final int choose_tip = 0x7f0a012e;
    public static final int choose_user_pic_tip = 0x7f0a0054;
    public static final int clean_rl;
    public static final int close = 0x7f0a005a;
    public static final int comment;
    public static final int container;
    public static final int container_ll = 0x7f0a0121;
    public static final int container_main;
    public static final int container_rl;
    public static final int content = 0x7f0a009e;
    public static final int content_container = 0x7f0a009d;
    public static final int content_frame;
    public static final int contentview;
    public static final int control_container;
    public static final int copyright_tip;
    public static final int cover_view;
    public static final int customView;
    /**
     * This is inline-initialized at 0x85. It lies inside the entry_* values, which mostly run from
     * 0x7d to 0x90, even though its name does not start with entry.
     */
    public static final int daily_entry_shadow_iv = 0x7f0a0085;
    public static final int date;
    public static final int detail;
    public static final int dian = 0x7f0a00e9;
    public static final int disableHome = 0x7f0a0015;
    public static final int discuss_content_edit;
    public static final int discuss_input_action_container = 0x7f0a0077;
    public static final int discuss_input_button;
    public static final int discuss_input_button_image;
    public static final int discuss_input_button_rl = 0x7f0a0071;
    public static final int discuss_input_button_text;
    public static final int discuss_input_container;
    public static final int discuss_input_container_rl;
    public static final int discuss_list;
    /**
     * The numbered dividers are split between the two ways of initializing. divider_1 and
     * divider_5 are set here, and divider_2 through divider_4 are set in the static block. Their
     * values are spread apart, at 0xa6, 0xaa, 0xdd, 0xe1 and 0xe5, not consecutive.
     */
    public static final int divider_1 = 0x7f0a00a6;
    public static final int divider_2;
    public static final int divider_3;
    public static final int divider_4;
    public static final int divider_5 = 0x7f0a00e5;
    public static final int douban_cell = 0x7f0a0126;
    public static final int edit = 0x7f0a011f;
    public static final int edit_container = 0x7f0a011d;
    public static final int edit_query = 0x7f0a0048;
    public static final int email_edit;
    public static final int email_rl;
    public static final int email_text;
    public static final int entry_back;
    /**
     * entry_bottom_ad at 0x07 and entry_top_ad at 0x08 sit far below the other entry_* values. A
     * shared name prefix does not mean nearby values.
     */
    public static final int entry_bottom_ad = 0x7f0a0007;
    public static final int entry_content;
    public static final int entry_discuss_mode_left;
    public static final int entry_discuss_text;
    public static final int entry_error_handle = 0x7f0a008a;
    public static final int entry_forward_text;
    public static final int entry_item_container = 0x7f0a008c;
    public static final int entry_progressbar = 0x7f0a0090;
    public static final int entry_refresh;
    public static final int entry_store_mode_left;
    public static final int entry_store_text;
    public static final int entry_toolbar = 0x7f0a0084;
    public static final int entry_toolbar_forward_mode_left;
    public static final int entry_toolbar_mode_left;
    public static final int entry_top_ad = 0x7f0a0008;
    /**
     * The five *_cell names take 0x122 through 0x126. Counting from sina_cell at 0x122,
     * tencent_cell, evernote_cell, qqzone_cell and douban_cell follow in that order.
     */
    public static final int evernote_cell = 0x7f0a0124;
    public static final int feedback_contact;
    public static final int feedback_container;
    public static final int feedback_content;
    public static final int feedback_detail_container = 0x7f0a00a2;
    public static final int feedback_detail_context_text = 0x7f0a00a4;
    public static final int feedback_detail_image = 0x7f0a00a3;
    public static final int feedback_rl;
    public static final int forget_pwd;
    public static final int fullView;
    public static final int fullscreen = 0x7f0a001d;
    public static final int half_bottom;
    public static final int half_top;
    public static final int head_arrowImageView;
    public static final int head_contentLayout;
    public static final int head_lastUpdatedTextView;
    public static final int head_progressBar;
    public static final int head_tipsTextView;
    public static final int homeAsUp = 0x7f0a0016;
    public static final int icon;
    public static final int image;
    public static final int image_container;
    public static final int image_pre;
    public static final int img = 0x7f0a00d5;
    /**
     * indexContainer at 0xae and printViewContainer at 0xaf sit between nodata at 0xad and
     * container_main at 0xb0, which is set in the static block.
     */
    public static final int indexContainer = 0x7f0a00ae;
    public static final int inner_container = 0x7f0a0102;
    public static final int item = 0x7f0a0063;
    public static final int item_image = 0x7f0a0068;
    public static final int item_text = 0x7f0a0069;
    public static final int jing = 0x7f0a00e8;
    public static final int layout = 0x7f0a0064;
    public static final int left = 0x7f0a001b;
    public static final int left_action;
    public static final int left_action_container;
    public static final int left_container;
    public static final int left_delete;
    public static final int left_image;
    public static final int left_progress;
    public static final int left_size;
    public static final int left_title;
    public static final int line_blue = 0x7f0a00f9;
    public static final int linearLayout1 = 0x7f0a0067;
    public static final int listMode = 0x7f0a0012;
    public static final int listview;
    public static final int load = 0x7f0a011c;
    public static final int load_progressbar = 0x7f0a00bb;
    public static final int loading;
    public static final int login_button;
    public static final int login_button_text;
    public static final int login_content;
    public static final int logout_button;
    public static final int logout_button_text;
    public static final int mProgress;
    public static final int main_rl = 0x7f0a00f6;
    public static final int margin = 0x7f0a001e;
    public static final int menu_frame = 0x7f0a00cb;
    public static final int more_content;
    public static final int more_progressbar = 0x7f0a00d4;
    /**
     * 0x158 is the highest value in this class, one above reg_button at 0x157.
     */
    public static final int msg = 0x7f0a0158;
    public static final int name;
    public static final int next_button;
    public static final int next_button_container;
    public static final int nodata;
    public static final int normal = 0x7f0a0013;
    public static final int num;
    public static final int ok;
    public static final int ok_container;
    public static final int ok_text = 0x7f0a0101;
    public static final int p_clear_confirm = 0x7f0a00fe;
    public static final int p_info_title = 0x7f0a00f8;
    public static final int p_info_titlebar = 0x7f0a00f7;
    public static final int pdf_container;
    public static final int phone_num_container;
    public static final int phone_number_edit;
    public static final int phone_number_rl;
    public static final int phone_number_text;
    public static final int play_button;
    public static final int play_button_container;
    public static final int playmode_button;
    public static final int pre_button;
    public static final int pre_button_container;
    /**
     * The *_rl fields here and in the static block sit close together. For example, user_info_rl
     * is 0xb2, share_rl 0xb3, clean_rl 0xb4, soft_rl 0xb5 and assess_rl 0xb6.
     */
    public static final int printViewContainer = 0x7f0a00af;
    public static final int progress_container = 0x7f0a0117;
    public static final int progressBar_rl = 0x7f0a00ba;
    public static final int progressBar_tv = 0x7f0a00bc;
    public static final int progressbar;
    public static final int pull_to_refresh_image;
    public static final int pull_to_refresh_progress;
    public static final int pull_to_refresh_text;
    public static final int pullDownFromTop = 0x7f0a0020;
    public static final int pullUpFromBottom = 0x7f0a0021;
    public static final int push_text = 0x7f0a00fc;
    public static final int push_text_text = 0x7f0a00fd;
    public static final int push_update_text = 0x7f0a00ff;
    /**
     * The pwd_1 trio covers 0xda through 0xdc, divider_3 takes 0xdd, and the pwd_2 trio covers
     * 0xde through 0xe0. Each trio runs rl, text, edit in value order.
     */
    public static final int pwd_1_edit;
    public static final int pwd_1_rl;
    public static final int pwd_1_text;
    public static final int pwd_2_edit;
    public static final int pwd_2_rl;
    public static final int pwd_2_text;
    public static final int pwd_edit;
    public static final int pwd_rl;
    public static final int pwd_text;
    public static final int qqzone_cell = 0x7f0a0125;
    public static final int recommend_rl;
    public static final int reg_button;
    public static final int register_button;
    public static final int register_button_text;
    public static final int register_summit;
    public static final int register_summit_text;
    public static final int remainTime;
    public static final int right = 0x7f0a001c;
    public static final int right_action;
    public static final int right_action_container;
    public static final int right_container;
    public static final int right_delete;
    public static final int right_edit;
    public static final int right_image;
    public static final int right_progress;
    public static final int right_size;
    public static final int right_text;
    public static final int right_title;
    public static final int scrollview;
    public static final int search_image = 0x7f0a011e;
    public static final int selected_view = 0x7f0a0006;
    public static final int send_button = 0x7f0a00a0;
    public static final int send_button_text = 0x7f0a00a1;
    public static final int share_container = 0x7f0a0120;
    /**
     * share_content_rl is 0x127, share_content_1 0x128, the share_image trio 0x129 through 0x12b,
     * then share_content_2 0x12c and share_content_num 0x12d. Numbered suffixes do not give
     * adjacent values.
     */
    public static final int share_content_1 = 0x7f0a0128;
    public static final int share_content_2 = 0x7f0a012c;
    public static final int share_content_num = 0x7f0a012d;
    public static final int share_content_rl = 0x7f0a0127;
    public static final int share_image = 0x7f0a012a;
    public static final int share_image_progressbar = 0x7f0a012b;
    public static final int share_image_rl = 0x7f0a0129;
    public static final int share_other = 0x7f0a0133;
    public static final int share_qq_friend = 0x7f0a0132;
    public static final int share_rl;
    /**
     * The five share_* targets take 0x12f through 0x133. Just below them, choose_tip sits at
     * 0x12e.
     */
    public static final int share_sina_weibo = 0x7f0a012f;
    public static final int share_weixin_haoyou = 0x7f0a0130;
    public static final int share_weixin_pengyouquan = 0x7f0a0131;
    public static final int showCustom = 0x7f0a0017;
    public static final int showHome = 0x7f0a0018;
    public static final int showTitle = 0x7f0a0019;
    public static final int sina_cell = 0x7f0a0122;
    /**
     * LayoutId also declares sliding_menu_item and slidingmenumain, with values 0x7f030048 and
     * 0x7f030049. The class prefix at each use decides which one is read.
     */
    public static final int sliding_menu_item = 0x7f0a0134;
    public static final int sliding_menu_item_num = 0x7f0a0136;
    public static final int sliding_menu_item_title = 0x7f0a0135;
    public static final int slidingmenumain = 0x7f0a0137;
    public static final int soft_rl;
    public static final int store = 0x7f0a0056;
    public static final int summary;
    public static final int switch_view;
    public static final int tabMode = 0x7f0a0014;
    public static final int tencent_cell = 0x7f0a0123;
    public static final int text = 0x7f0a0066;
    public static final int text_rl = 0x7f0a00fa;
    public static final int textview = 0x7f0a00d6;
    public static final int time_container;
    public static final int timestamp;
    public static final int tip = 0x7f0a0058;
    public static final int title;
    public static final int title_action_container = 0x7f0a010d;
    public static final int title_action_left;
    public static final int title_action_right;
    public static final int title_action_right_two;
    /**
     * This is a blank final set to 0x7f0a00d2. LayoutId.title_bar has the different value
     * 0x7f03004b, so the two cannot be swapped for each other.
     */
    public static final int title_bar;
    public static final int title_image;
    public static final int title_ll;
    public static final int title_name;
    public static final int title_text;
    public static final int titlebar_shadow;
    public static final int toast_container;
    public static final int toast_icon;
    public static final int toast_text;
    public static final int top_ad = 0x7f0a008f;
    public static final int top_divider;
    public static final int top_view = 0x7f0a008d;
    /**
     * update_version at 0x149 comes before update_alert_text at 0x14a. Both are inline, yet they
     * are declared in the reverse order.
     */
    public static final int update_alert_text = 0x7f0a014a;
    public static final int update_checkbox = 0x7f0a0100;
    public static final int update_rl = 0x7f0a00fb;
    public static final int update_version = 0x7f0a0149;
    public static final int useLogo = 0x7f0a001a;
    public static final int user_info_container;
    public static final int user_info_rl;
    public static final int user_name_edit;
    public static final int userinfo_content;
    public static final int username;
    public static final int username_edit;
    public static final int username_rl;
    public static final int username_text;
    public static final int version_rl;
    public static final int version_text;
    public static final int webview;

    /**
     * The public constructor has an empty body. Because every field is static, an instance adds
     * nothing that the class name cannot already reach.
     */
    public ViewId() {
    }

    static {
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class does not compile. The block runs once, at class initialization, and each line is
        // an independent literal, so the order of the lines does not matter.
        aboutus_container = 0x7f0a0026;
        aboutus_website = 0x7f0a002c;
        aboutus_weibo = 0x7f0a002d;
        aboutus_weixin = 0x7f0a002e;
        action_container = 0x7f0a009f;
        action_five = 0x7f0a00c8;
        action_five_image = 0x7f0a00c9;
        action_five_text = 0x7f0a00ca;
        action_four = 0x7f0a00c5;
        action_four_image = 0x7f0a00c6;
        action_four_text = 0x7f0a00c7;
        // action_left_container at 0x140 begins a run through 0x148 that mixes title_* and
        // action_right* names. For example, title_image is 0x142, title_name 0x143 and
        // action_right_text 0x148.
        action_left_container = 0x7f0a0140;
        action_right_container = 0x7f0a0145;
        action_right_text = 0x7f0a0148;
        action_right_two_container = 0x7f0a0144;
        action_three = 0x7f0a00c2;
        action_three_image = 0x7f0a00c3;
        action_three_text = 0x7f0a00c4;
        action_two = 0x7f0a00bf;
        action_two_image = 0x7f0a00c0;
        action_two_text = 0x7f0a00c1;
        ad_container = 0x7f0a007b;
        arrow = 0x7f0a005d;
        assess_rl = 0x7f0a00b6;
        author = 0x7f0a00d0;
        bottom_divider = 0x7f0a0062;
        cancel = 0x7f0a0057;
        cancel_container = 0x7f0a0078;
        clean_rl = 0x7f0a00b4;
        comment = 0x7f0a006d;
        container = 0x7f0a005b;
        container_main = 0x7f0a00b0;
        container_rl = 0x7f0a0028;
        content_frame = 0x7f0a00bd;
        contentview = 0x7f0a00ea;
        control_container = 0x7f0a00be;
        copyright_tip = 0x7f0a002f;
        cover_view = 0x7f0a0099;
        customView = 0x7f0a0094;
        date = 0x7f0a006c;
        detail = 0x7f0a00cf;
        discuss_content_edit = 0x7f0a0076;
        discuss_input_button = 0x7f0a0070;
        discuss_input_button_image = 0x7f0a0072;
        discuss_input_button_text = 0x7f0a0073;
        discuss_input_container = 0x7f0a0075;
        discuss_input_container_rl = 0x7f0a0074;
        discuss_list = 0x7f0a006f;
        divider_2 = 0x7f0a00aa;
        divider_3 = 0x7f0a00dd;
        divider_4 = 0x7f0a00e1;
        email_edit = 0x7f0a00e4;
        email_rl = 0x7f0a00e2;
        email_text = 0x7f0a00e3;
        entry_back = 0x7f0a0086;
        entry_content = 0x7f0a0088;
        entry_discuss_mode_left = 0x7f0a0080;
        entry_discuss_text = 0x7f0a0081;
        entry_forward_text = 0x7f0a0083;
        entry_refresh = 0x7f0a0087;
        entry_store_mode_left = 0x7f0a007e;
        entry_store_text = 0x7f0a007f;
        entry_toolbar_forward_mode_left = 0x7f0a0082;
        entry_toolbar_mode_left = 0x7f0a007d;
        feedback_contact = 0x7f0a009c;
        feedback_container = 0x7f0a009a;
        feedback_content = 0x7f0a009b;
        feedback_rl = 0x7f0a00b8;
        forget_pwd = 0x7f0a0156;
        fullView = 0x7f0a0091;
        half_bottom = 0x7f0a0098;
        half_top = 0x7f0a0097;
        head_arrowImageView = 0x7f0a0118;
        head_contentLayout = 0x7f0a0116;
        head_lastUpdatedTextView = 0x7f0a011b;
        head_progressBar = 0x7f0a0119;
        head_tipsTextView = 0x7f0a011a;
        icon = 0x7f0a0029;
        image = 0x7f0a0065;
        image_container = 0x7f0a005c;
        image_pre = 0x7f0a00cc;
        // The left_* fields fill 0xeb through 0xf2. The matching right_* fields below fill 0x138
        // through 0x13f in a different suffix order, so the offset between a left name and its
        // right name is not fixed.
        left_action = 0x7f0a00ef;
        left_action_container = 0x7f0a00ed;
        left_container = 0x7f0a00eb;
        left_delete = 0x7f0a00f1;
        left_image = 0x7f0a00ec;
        left_progress = 0x7f0a00ee;
        left_size = 0x7f0a00f0;
        left_title = 0x7f0a00f2;
        listview = 0x7f0a007c;
        loading = 0x7f0a0030;
        // login_button at 0x154 sits inside the range 0x14c through 0x158, which login_content,
        // user_info_container, user_name_edit, the logout pair, the pwd_* trio, forget_pwd,
        // reg_button and msg fill with no gaps.
        login_button = 0x7f0a0154;
        login_button_text = 0x7f0a0155;
        login_content = 0x7f0a014c;
        logout_button = 0x7f0a014f;
        logout_button_text = 0x7f0a0150;
        // mProgress at 0x104 begins the run playmode_button, remainTime, then the pre, play and
        // next containers and buttons, ending at next_button at 0x10c. time_container at 0x103 and
        // inner_container at 0x102 come just before it.
        mProgress = 0x7f0a0104;
        more_content = 0x7f0a006e;
        name = 0x7f0a00cd;
        next_button = 0x7f0a010c;
        next_button_container = 0x7f0a010b;
        nodata = 0x7f0a00ad;
        num = 0x7f0a00d1;
        ok = 0x7f0a007a;
        ok_container = 0x7f0a0079;
        pdf_container = 0x7f0a0089;
        // The phone_number block runs 0xa5 through 0xa9 with divider_1 at 0xa6 inside it.
        // register_button at 0xab follows after divider_2 at 0xaa.
        phone_num_container = 0x7f0a00a5;
        phone_number_edit = 0x7f0a00a9;
        phone_number_rl = 0x7f0a00a7;
        phone_number_text = 0x7f0a00a8;
        play_button = 0x7f0a010a;
        play_button_container = 0x7f0a0109;
        playmode_button = 0x7f0a0105;
        pre_button = 0x7f0a0108;
        pre_button_container = 0x7f0a0107;
        progressbar = 0x7f0a008b;
        pull_to_refresh_image = 0x7f0a0093;
        pull_to_refresh_progress = 0x7f0a0092;
        pull_to_refresh_text = 0x7f0a0095;
        pwd_1_edit = 0x7f0a00dc;
        pwd_1_rl = 0x7f0a00da;
        pwd_1_text = 0x7f0a00db;
        pwd_2_edit = 0x7f0a00e0;
        pwd_2_rl = 0x7f0a00de;
        pwd_2_text = 0x7f0a00df;
        pwd_edit = 0x7f0a0153;
        pwd_rl = 0x7f0a0151;
        pwd_text = 0x7f0a0152;
        recommend_rl = 0x7f0a00b7;
        reg_button = 0x7f0a0157;
        register_button = 0x7f0a00ab;
        register_button_text = 0x7f0a00ac;
        register_summit = 0x7f0a00e6;
        register_summit_text = 0x7f0a00e7;
        remainTime = 0x7f0a0106;
        right_action = 0x7f0a013c;
        right_action_container = 0x7f0a013a;
        right_container = 0x7f0a0138;
        right_delete = 0x7f0a013e;
        right_edit = 0x7f0a0060;
        right_image = 0x7f0a0139;
        right_progress = 0x7f0a013b;
        right_size = 0x7f0a013d;
        right_text = 0x7f0a005f;
        right_title = 0x7f0a013f;
        scrollview = 0x7f0a00b1;
        share_rl = 0x7f0a00b3;
        soft_rl = 0x7f0a00b5;
        summary = 0x7f0a00ce;
        switch_view = 0x7f0a005e;
        time_container = 0x7f0a0103;
        timestamp = 0x7f0a0096;
        title = 0x7f0a0027;
        title_action_left = 0x7f0a0141;
        title_action_right = 0x7f0a0147;
        title_action_right_two = 0x7f0a0146;
        title_bar = 0x7f0a00d2;
        title_image = 0x7f0a0142;
        title_ll = 0x7f0a006a;
        title_name = 0x7f0a0143;
        title_text = 0x7f0a002a;
        titlebar_shadow = 0x7f0a0031;
        toast_container = 0x7f0a00f3;
        toast_icon = 0x7f0a00f4;
        toast_text = 0x7f0a00f5;
        top_divider = 0x7f0a0061;
        user_info_container = 0x7f0a014d;
        user_info_rl = 0x7f0a00b2;
        user_name_edit = 0x7f0a014e;
        userinfo_content = 0x7f0a014b;
        username = 0x7f0a006b;
        username_edit = 0x7f0a00d9;
        // The username_rl, _text and _edit fields take 0xd7 through 0xd9. They start the unbroken
        // stretch through register_summit_text at 0xe7, which interleaves the username, pwd_1,
        // pwd_2, email and register_summit groups with the dividers.
        username_rl = 0x7f0a00d7;
        username_text = 0x7f0a00d8;
        version_rl = 0x7f0a00b9;
        version_text = 0x7f0a002b;
        // This is the last assignment, at 0xd3. The block follows alphabetical order, not value
        // order, so a new blank final can go in at its name's place without disturbing the others.
        webview = 0x7f0a00d3;
    }
}
