/*
 * Holds int constants named after layouts; as compile-time constants they are copied into each
 * class that reads them.
 */
package app.res;

public final class LayoutRes {
	
	public LayoutRes(){
		
	}
	
	public static final int activity_main = 0x7f030016;
	public static final int push_default = 0x7f030041;
	public static final int push = 0x7f030040;
	public static final int waiting = 0x7f030051;
	
	public static final int update_alert=0X7F03004C;
}
