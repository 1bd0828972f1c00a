/*
 * Maps color names to seventy-eight distinct int ids that together fill 0x7f050000 through
 * 0x7f05004d with no gap or repeat. Fields are grouped by name rather than by value, so a field's
 * value cannot be inferred from its neighbours and must be read from its own line. Every field is
 * a compile-time constant, so it can serve as a switch case label and is inlined into callers when
 * they compile.
 */
package app.resource;

/*
* Resource ids of the color resources.
*/
public final class ColorResIds {
	public static final int logo_bg_color = 0x7f050000;
	public static final int title_color = 0x7f050001;
	public static final int index_text_color = 0x7f050003;
	public static final int abs__background_holo_dark = 0x7f050004;
	public static final int abs__background_holo_light = 0x7f050005;
	public static final int abs__bright_foreground_holo_dark = 0x7f050006;
	public static final int abs__bright_foreground_holo_light = 0x7f050007;
	public static final int abs__bright_foreground_disabled_holo_dark = 0x7f050008;
	public static final int abs__bright_foreground_disabled_holo_light = 0x7f050009;
	/**
	 * Declared after the abs__ group but numbered 0x7f050002, which fills the slot between
	 * title_color at 0x7f050001 and index_text_color at 0x7f050003.
	 */
	public static final int home_grid_bottom_menu_textcolor_selected = 0x7f050002;
	public static final int red = 0x7f05000c;
	public static final int green = 0x7f05000d;
	public static final int blue = 0x7f05000e;
	public static final int white = 0x7f05000f;
	public static final int black = 0x7f050010;
	public static final int toast_yellow_bg = 0x7f050011;
	/**
	 * push_dialog_line_bg and transparent take 0x7f05000a and 0x7f05000b, the two values left
	 * between the abs__ entries ending at 0x7f050009 and red at 0x7f05000c.
	 */
	public static final int push_dialog_line_bg = 0x7f05000a;
	public static final int transparent = 0x7f05000b;
	public static final int loading_text_color = 0x7f050018;
	public static final int left_menu_color = 0x7f050019;
	public static final int left_menu_list_item_selected = 0x7f05001a;
	public static final int left_menu_list_item_text_selected = 0x7f05001b;
	public static final int entry_button_black_bg = 0x7f05001c;
	public static final int entry_button_red_bg = 0x7f05001d;
	public static final int entry_button_gray_bg = 0x7f05001e;
	public static final int entry_pullToRefresh_bg = 0x7f05001f;
	public static final int entry_nightstyle_bg = 0x7f050020;
	public static final int entry_nightstyle_font_color = 0x7f050021;
	/**
	 * This pair is swapped relative to the nightstyle pair above: here the font color takes the
	 * higher value, 0x7f050023, and the background takes 0x7f050022.
	 */
	public static final int entry_default_font_color = 0x7f050023;
	public static final int entry_default_bg = 0x7f050022;
	public static final int home_grid_bottom_menu_bg = 0x7f050024;
	public static final int home_grid_bottom_menu_textcolor_default = 0x7f050025;
	public static final int home_grid_item_textcolor = 0x7f050026;
	public static final int home_grid_item_bg = 0x7f050027;
	public static final int home_grid_bottom_menu_selected = 0x7f050028;
	public static final int listview_index_text_color = 0x7f050029;
	public static final int listview_index_text_bg = 0x7f05002a;
	public static final int listview_divider = 0x7f05002b;
	public static final int listview_item_bg = 0x7f05002c;
	public static final int listview_item_title_color = 0x7f05002d;
	public static final int listview_item_sub_title_color = 0x7f05002e;
	public static final int listview_item_info_color = 0x7f05002f;
	public static final int detail_content_container_bg = 0x7f050030;
	public static final int detail_title_container_text_color = 0x7f050031;
	public static final int detail_common_text_black = 0x7f050032;
	public static final int detail_action_text_selected = 0x7f050033;
	public static final int detail_action_divider_color = 0x7f050034;
	public static final int detail_edit_container = 0x7f050035;
	/**
	 * common_selected at 0x7f050037 is declared before activity_choose_year_bg at 0x7f050036, so
	 * these two are listed in reverse numeric order.
	 */
	public static final int common_selected = 0x7f050037;
	public static final int activity_choose_year_bg = 0x7f050036;
	public static final int list_item_small_text_color = 0x7f050038;
	public static final int list_delete_store_bg_color = 0x7f050039;
	public static final int list_pullToRefresh_tip_text_color = 0x7f05003a;
	public static final int list_pullToRefresh_time_text_color = 0x7f05003b;
	public static final int dialog_window_bg = 0x7f05003c;
	public static final int login_button_blue_bg = 0x7f05003d;
	public static final int login_button_gray_bg = 0x7f05003e;
	public static final int login_text_color = 0x7f05003f;
	public static final int login_divide_color = 0x7f050040;
	public static final int userinfo_gray_color = 0x7f050041;
	public static final int userpic_dialog_bg = 0x7f050042;
	public static final int choose_user_pic_tip_color = 0x7f050043;
	public static final int setting_item_default_bg = 0x7f050044;
	/**
	 * These four abs__primary_text ids run 0x7f05004c, 0x7f05004d, 0x7f05004a, 0x7f05004b in
	 * declaration order, and 0x7f05004d is the highest value in the class.
	 */
	public static final int abs__primary_text_holo_dark = 0x7f05004c;
	public static final int abs__primary_text_holo_light = 0x7f05004d;
	public static final int abs__primary_text_disable_only_holo_dark = 0x7f05004a;
	public static final int abs__primary_text_disable_only_holo_light = 0x7f05004b;
	public static final int daily_entry_toolbar_bg = 0x7f050045;
	public static final int discuss_title_bg = 0x7f050046;
	public static final int discuss_title_text_color = 0x7f050047;
	public static final int discuss_button_bg_blue = 0x7f050048;
	public static final int discuss_button_bg_gray = 0x7f050049;
	/**
	 * The five common_cell_title_color ids fill 0x7f050012 through 0x7f050016 out of listing
	 * order, gray lowest and yellow highest; with search_hint_textcolor at 0x7f050017 they close
	 * the gap up to loading_text_color at 0x7f050018.
	 */
	public static final int common_cell_title_color_gray = 0x7f050012;
	public static final int common_cell_title_color_yellow = 0x7f050016;
	public static final int common_cell_title_color_blue = 0x7f050015;
	public static final int common_cell_title_color_pink = 0x7f050014;
	public static final int common_cell_title_color_black = 0x7f050013;
	public static final int search_hint_textcolor = 0x7f050017;
}
