/*
 * Holds static final int identifiers that code refers to by name. The public empty constructor
 * builds objects that carry no state, so every use goes through the static fields.
 */
package app.res;

public final class IdRes {
	
	public IdRes(){
		
	}
	
	public static final int line_blue = 0x7f0a00f9;
	public static final int p_clear_confirm = 0x7f0a00fe;
	public static final int ok_text = 0x7f0a0101;
	public static final int push_text = 0x7f0a00fc;
	public static final int msg = 0x7f0a0158;
	
	/**
	 * Every value in this class is distinct from the others, so a switch over these constants
	 * compiles without duplicate case labels.
	 */
	public static final int entry_bottom_ad = 0x7f0a0007;
	public static final int entry_top_ad = 0x7f0a0008;
	public static final int TopAD_Appear = 0x7f0a0009;
	public static final int BottomAD_Appear = 0x7f0a000a;
	public static final int ContentAD_Click = 0x7f0a000b;
	public static final int MainViewAD_Appear = 0x7f0a000c;
	public static final int MainViewAD_Click = 0x7f0a000d;
	public static final int ListViewAD_Appear = 0x7f0a000e;
	public static final int ListViewAD_Click = 0x7f0a000f;
	public static final int AD_Duration = 0x7f0a0010;
	/**
	 * Upper- and lower-case hex digits give the same int. These compile-time constants are inlined
	 * into each caller, so callers must be recompiled after a value changes.
	 */
	public static final int push_text_text=0x7F0A00FD;
	public static final int push_update_text=0x7F0A00FF;
	public static final int update_checkbox=0x7F0A0100;
	
	public static final int progressbar = 0x7f0a008b;
	
	public static final int main_rl=0x7F0A00F6;
	public static final int p_info_titlebar = 0x7f0a00f7;
	public static final int p_info_title = 0x7f0a00f8;
	public static final int text_rl=0x7F0A00FA;
	public static final int update_rl=0x7F0A00FB;
	public static final int update_version = 0x7f0a0149;
	public static final int update_alert_text=0x7F0A014A;
}
