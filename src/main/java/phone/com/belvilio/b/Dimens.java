/*
 * Static mutable int sizes shared by every screen. No field has an initializer and no code here
 * writes one, so each reads 0 until it is assigned. A view sized before that gets zero. Because
 * they are public and static, a change to any of them affects every screen that reads it
 * afterwards.
 */
package phone.com.belvilio.b;

/**
 * Sizes in screen pixels, each converted once from the 720-wide design by MyApp.
 */
public final class Dimens {
	/**
	 * The letter-named fields say nothing about their use, so before renaming or removing one,
	 * find every read and write of it.
	 */
	public static int dimen_a, dimen_b, dimen_c, dimen_d, dimen_e, dimen_f, dimen_g, dimen_h, dimen_i;
	public static int dimen_j, dimen_k, dimen_l, dimen_m, dimen_q, dimen_r, dimen_s, dimen_n, dimen_o;
	public static int dimen_p, dimen_t, dimen_u, dimen_v, dimen_w, dimen_x, dimen_y, dimen_z, dimen_A;
	public static int dimen_B, dimen_C, dimen_D, dimen_E, dimen_F, dimen_G, dimen_H, dimen_I, dimen_J;
	public static int dimen_K, dimen_L, dimen_M, dimen_N, dimen_O, dimen_P, dimen_Q, dimen_R, dimen_S;
	public static int dimen_T, dimen_U, dimen_V, dimen_W, dimen_X, dimen_Y, dimen_Z, dimen_aa;
	public static int dimen_ab, dimen_ac, dimen_ad, dimen_ae, dimen_af, dimen_ag, dimen_ah, dimen_ai;
	public static int dimen_aj, dimen_ak, dimen_al, dimen_am, dimen_an, dimen_ao, dimen_ap, dimen_aq;
	public static int dimen_ar, dimen_as, dimen_at, dimen_au, dimen_av, dimen_aw, dimen_ax, dimen_ay;
	public static int dimen_az, dimen_aA, dimen_aB, dimen_aC, dimen_aD, dimen_aE, dimen_aF, dimen_aG;
	public static int dimen_aH, dimen_aJ, dimen_aI, dimen_aK, dimen_aL, dimen_aM, dimen_aN, dimen_aO;
	public static int dimen_aP, dimen_aQ, dimen_aR, dimen_aS, dimen_aT, dimen_aU, dimen_aV, dimen_aW;
	public static int dimen_aX, dimen_aY, dimen_aZ, dimen_ba, dimen_bb, dimen_bc, dimen_bd, dimen_be;
	public static int dimen_bf, dimen_bg, dimen_bh, dimen_bi, dimen_bj, dimen_bk, dimen_bl, dimen_bm;
	public static int dimen_bn, dimen_bo, dimen_bp, dimen_bq, dimen_br, dimen_bs, dimen_bt, dimen_bu;
	public static int dimen_bv, dimen_bw, dimen_bx, dimen_by, dimen_bz, dimen_bA, dimen_bB, dimen_bC;
	public static int dimen_bD, dimen_bE, dimen_bF, dimen_bG, dimen_bH, dimen_bI, dimen_bJ, dimen_bK;
	public static int dimen_bL, dimen_bM, dimen_bN, dimen_bO, dimen_bP, dimen_bQ, dimen_bR, dimen_bS;
	public static int dimen_bT, dimen_bU, dimen_bV, dimen_bW, dimen_bX, dimen_bY, dimen_bZ, dimen_ca;
	public static int dimen_cb, dimen_cc, dimen_cd, dimen_ce, dimen_cf, dimen_cg, dimen_ch, dimen_ci;
	public static int dimen_cj, dimen_ck;

	/**
	 * The named fields are plain pixel ints like the rest, and nothing ties a width to its
	 * matching height. Each pair must be assigned separately.
	 */
	public static int behindOffset, shadowHeight, titleShadowHeight, titleBarHeight;
	public static int leftActionPadding, rightActionPadding, titleTextSize;
	public static int menuIconWidth, menuIconHeight, backIconWidth, backIconHeight;
	public static int userIconWidth, userIconHeight, settingIconWidth, settingIconHeight;
	public static int switchWidth, switchHeight, rightTextWidth, rightTextMarginRight;
	public static int headerContentPaddingTop, headerContentPaddingBottom, headerArrowSize;
	public static int headerTipsMarginTop, headerTipsMarginBottom, headerTipsTextSize,
			headerUpdatedTextSize;
	public static int toastWidth, toastHeight, toastTextMarginLeft, toastTextSize, toastIconMarginLeft;
	public static int toastDownloadedIconWidth, toastDownloadedIconHeight, toastClearIconWidth,
			toastClearIconHeight;
	public static int toastTestingIconWidth, toastTestingIconHeight, toastNetworkIconWidth,
			toastNetworkIconHeight;
	public static int toolbarIconSize, toolbarItemWidth, toolbarItemHeight;
	/**
	 * RegUsernameAct reads textSize for every label, input and the submit text, and inputPadding
	 * as the left and right padding of each input.
	 */
	public static int textSize, inputPadding, topMargin, inputTextSize, inputHeight;
}
