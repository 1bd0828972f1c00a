package app.resource;

/*
* Styleable attribute arrays of TitleBar and CommonCell, read with obtainStyledAttributes.
*/
public final class StyleableRes {
	/**
	 * Each array lists the attr ids (type byte 0x01) in ascending order, as the resource table
	 * has them; each index field is a position in its array.
	 */
	public static final int[] CommonCell = { 0x7f010011, 0x7f010012 };
	/**
	 * An index passed to the TypedArray getters is a position in CommonCell, not an attr id.
	 * Reordering the array without renumbering these makes a read return the other attribute.
	 */
	public static final int CommonCell_cell_right_style = 0;
	public static final int CommonCell_cell_title = 1;

	/**
	 * The array has 17 entries, so the indices below run from 0 to 16. Adding an attr in the
	 * middle shifts every index after it, and each of those must then be renumbered.
	 */
	public static final int[] TitleBar = {
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
		0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
		0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
	/**
	 * Each index must equal its attr's position in TitleBar; title_image is 16, the last entry.
	 */
	public static final int TitleBar_attr_action_left_clickable = 0;
	public static final int TitleBar_attr_action_left_is_back = 1;
	public static final int TitleBar_attr_action_left_is_menu = 2;
	public static final int TitleBar_attr_action_left_is_user = 3;
	public static final int TitleBar_attr_action_left_src = 4;
	public static final int TitleBar_attr_action_right_clickable = 5;
	public static final int TitleBar_attr_action_right_is_navigation = 6;
	public static final int TitleBar_attr_action_right_is_search = 7;
	public static final int TitleBar_attr_action_right_is_setting = 8;
	public static final int TitleBar_attr_action_right_is_share = 9;
	public static final int TitleBar_attr_action_right_src = 10;
	public static final int TitleBar_attr_action_right_text = 11;
	public static final int TitleBar_attr_action_right_two_clickable = 12;
	public static final int TitleBar_attr_action_right_two_is_save = 13;
	public static final int TitleBar_attr_action_right_two_src = 14;
	public static final int TitleBar_attr_title = 15;
	public static final int TitleBar_attr_title_image = 16;
}
