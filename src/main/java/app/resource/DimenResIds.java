/*
 * Gives twenty-five dimension names fixed int ids spanning 0x7f080000 through 0x7f080018, each
 * value used once. Nothing here computes or stores state; callers read the constants by name, and
 * because they are compile-time constants their values are copied into compiled callers.
 */
package app.resource;

/*
* Resource ids of the dimension resources.
*/
public final class DimenResIds {
	/**
	 * Declared first yet given the highest value in this class, 0x7f080018.
	 */
	public static final int titlebar_height = 0x7f080018;
	public static final int abs__action_bar_default_height = 0x7f080001;
	public static final int abs__action_bar_icon_vertical_padding = 0x7f080002;
	public static final int abs__action_bar_title_text_size = 0x7f080003;
	public static final int abs__action_bar_subtitle_text_size = 0x7f080004;
	public static final int abs__action_bar_subtitle_top_margin = 0x7f080005;
	public static final int abs__action_bar_subtitle_bottom_margin = 0x7f080006;
	public static final int abs__action_button_min_width = 0x7f080007;
	public static final int abs__dropdownitem_text_padding_left = 0x7f080008;
	public static final int abs__dropdownitem_text_padding_right = 0x7f080009;
	public static final int abs__dropdownitem_icon_width = 0x7f08000a;
	public static final int abs__search_view_text_min_width = 0x7f08000b;
	public static final int abs__search_view_preferred_width = 0x7f08000c;
	public static final int abs__dialog_min_width_major = 0x7f08000d;
	public static final int abs__dialog_min_width_minor = 0x7f08000e;
	public static final int activity_horizontal_margin = 0x7f08000f;
	public static final int activity_vertical_margin = 0x7f080010;
	public static final int douban_dialog_left_margin = 0x7f080011;
	public static final int douban_dialog_top_margin = 0x7f080012;
	public static final int douban_dialog_right_margin = 0x7f080013;
	public static final int douban_dialog_bottom_margin = 0x7f080014;
	/**
	 * Holds the lowest value, 0x7f080000, though it is declared after entries numbered up to
	 * 0x7f080014.
	 */
	public static final int abs__config_prefDialogWidth = 0x7f080000;
	/**
	 * shadow_width, slidingmenu_offset and list_padding are numbered 0x7f080017, 0x7f080015 and
	 * 0x7f080016, so their values do not follow their listing.
	 */
	public static final int shadow_width = 0x7f080017;
	public static final int slidingmenu_offset = 0x7f080015;
	public static final int list_padding = 0x7f080016;
}
