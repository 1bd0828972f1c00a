/*
 * Holds int constants named after styles and dialog themes. Each is a static final int, so objects
 * from the empty constructor hold no state.
 */
package app.res;

public final class StyleRes {
	
	public StyleRes(){
		
	}
	
	public static final int push_dialog=0x7f0b005c;
	public static final int AppBaseTheme = 0x7f0b0059;
	public static final int AppTheme = 0x7f0b005a;
	public static final int waiting_dialog = 0x7f0b005d;
	public static final int DoubanContentOverlay = 0x7f0b005b;
	public static final int dialog_no_title=0x7f0b005e;
	public static final int dialog_search=0x7f0b005f;
}
