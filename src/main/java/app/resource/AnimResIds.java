/*
 * Defines nineteen distinct int constants, 0x7f040000 through 0x7f040012 with no gap, that other
 * code reads by name; the class holds no state and no methods of its own. Each value is a
 * compile-time constant, so the compiler copies it into every caller, and a changed value reaches
 * only callers that are recompiled.
 */
package app.resource;

/*
* Resource ids of the animation resources.
*/
public final class AnimResIds {
	public static final int effect_push_right_in = 0x7f040002;
	public static final int effect_push_right_out = 0x7f040003;
	public static final int enter_anim = 0x7f040004;
	public static final int enter_anim_from_bottom = 0x7f040005;
	public static final int exit_anim = 0x7f040006;
	public static final int exit_anim_from_bottom = 0x7f040007;
	public static final int go_bottom_in = 0x7f040008;
	public static final int go_bottom_out = 0x7f040009;
	public static final int push_left_in = 0x7f04000a;
	public static final int push_left_out = 0x7f04000b;
	public static final int push_right_out = 0x7f04000c;
	public static final int push_up_out = 0x7f04000d;
	public static final int stand = 0x7f04000e;
	public static final int zooin = 0x7f04000f;
	public static final int zoom_plus_alpha_plus = 0x7f040010;
	public static final int zoom_reduce_alpha_reduce = 0x7f040011;
	public static final int zoomout = 0x7f040012;
	/**
	 * down_plus and down_reduce hold the two lowest values, 0x7f040000 and 0x7f040001, though they
	 * are declared last.
	 */
	public static final int down_plus = 0x7f040000;
	public static final int down_reduce = 0x7f040001;
}
