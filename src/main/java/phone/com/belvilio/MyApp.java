/*
 * Runs once per process as the Application startup hook and fills static holders that the rest of
 * the app reads: database name, storage paths, screen-scaled sizes, navigation preferences and
 * sharing settings. Order matters here: the folder name and context are set before initPaths,
 * initPaths runs before AppContext.init reads the image directory, and AppContext.init runs before
 * its editor is used. Every size passes through ScreenScale.toScreenPixels and is stored in
 * Dimens, so readers get values already converted for the current screen. Crash handling, Bmob and
 * Analytics start last.
 */
package phone.com.belvilio;

import android.app.Application;
import android.content.Intent;

import cn.bmob.v3.Bmob;

import com.analytics.tracker.Analytics;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.ScreenScale;
import com.belvilio.mmutils.push.PushConstants;

import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.b.Dimens;
import phone.com.belvilio.c.DatabaseConfig;
import phone.com.belvilio.helper.CrashHandler;
import phone.com.belvilio.helper.NavigationPrefs;

public class MyApp extends Application {

	/**
	 * Android calls this on the main thread before it creates any of the app's activities,
	 * services or receivers. The static fields set below are therefore in place before those
	 * components read them.
	 */
	@Override
	public void onCreate() {
		// Base setup runs before any app state is written.
		super.onCreate();

		// Set first, so any code below that opens the database, and every later reader of
		// DatabaseConfig, sees this file name rather than the field's earlier value.
		DatabaseConfig.databaseName = "Songs.db";
		// Stores the Application object itself. It lives as long as the process, so holding it in
		// a static field keeps no shorter-lived context alive.
		AppConfig.context = this;

		// Assigned before initPaths, so that call, which runs next, already sees this folder name
		// and the context set above.
		AppConfig.appFolder = "BabySongs";
		AppConfig.initPaths();
		// Kept after initPaths; moving it earlier would run it before initPaths has run.
		AppConfig.createNoMediaDir();

		// AppConfig.imageDir is read here, after initPaths, so it carries whatever that call left
		// in it. AppFlags.debugEnabled is passed with its current value, which is false unless
		// earlier code changed it.
		AppContext.init(this, AppFlags.debugEnabled, AppConfig.imageDir, "", "");
		// Starts the polling push, which needs the package name set by init; the receiver starts
		// it once per process.
		sendBroadcast(new Intent(PushConstants.ACTION_PUSH_RECEIVER));

		// Init in MyApp
		Dimens.dimen_a = ScreenScale.toScreenPixels(112);
		// Each size below converts a fixed design value through ScreenScale.toScreenPixels once at
		// startup. Several fields get the same input (dimen_h and dimen_i both 41, dimen_j to
		// dimen_m all 50) yet stay separate, so one can change without touching the others.
		Dimens.dimen_b = ScreenScale.toScreenPixels(720);
		Dimens.dimen_c = ScreenScale.toScreenPixels(138);
		Dimens.dimen_d = ScreenScale.toScreenPixels(100);
		Dimens.dimen_e = ScreenScale.toScreenPixels(36);
		Dimens.dimen_f = ScreenScale.toScreenPixels(248);
		Dimens.dimen_g = ScreenScale.toScreenPixels(68);
		Dimens.dimen_h = ScreenScale.toScreenPixels(41);
		Dimens.dimen_i = ScreenScale.toScreenPixels(41);
		Dimens.dimen_j = ScreenScale.toScreenPixels(50);
		Dimens.dimen_k = ScreenScale.toScreenPixels(50);
		Dimens.dimen_l = ScreenScale.toScreenPixels(50);
		Dimens.dimen_m = ScreenScale.toScreenPixels(50);
		Dimens.dimen_q = ScreenScale.toScreenPixels(100);
		Dimens.dimen_r = ScreenScale.toScreenPixels(100);
		Dimens.dimen_s = ScreenScale.toScreenPixels(12);
		// The assignments do not depend on one another, so their order has no effect: dimen_q and
		// dimen_r above are set before dimen_n, and dimen_aJ is set before dimen_aI further down.
		Dimens.dimen_n = ScreenScale.toScreenPixels(43);
		Dimens.dimen_o = ScreenScale.toScreenPixels(43);
		Dimens.dimen_p = ScreenScale.toScreenPixels(25);
		Dimens.dimen_t = ScreenScale.toScreenPixels(42);
		Dimens.dimen_u = ScreenScale.toScreenPixels(38);
		Dimens.dimen_v = ScreenScale.toScreenPixels(8);
		Dimens.dimen_w = ScreenScale.toScreenPixels(8);
		Dimens.dimen_x = ScreenScale.toScreenPixels(16);
		Dimens.dimen_y = ScreenScale.toScreenPixels(40);
		Dimens.dimen_z = ScreenScale.toScreenPixels(40);
		Dimens.dimen_A = ScreenScale.toScreenPixels(40);
		Dimens.dimen_B = ScreenScale.toScreenPixels(40);
		Dimens.dimen_C = ScreenScale.toScreenPixels(25);
		Dimens.dimen_D = ScreenScale.toScreenPixels(25);
		Dimens.dimen_E = ScreenScale.toScreenPixels(15);
		Dimens.dimen_F = ScreenScale.toScreenPixels(80);
		Dimens.dimen_G = ScreenScale.toScreenPixels(80);
		Dimens.dimen_H = ScreenScale.toScreenPixels(34);
		// dimen_I and dimen_L take 2, the smallest input here, and dimen_b takes 720, the largest.
		// Every size in this method is converted from a positive whole number.
		Dimens.dimen_I = ScreenScale.toScreenPixels(2);
		Dimens.dimen_J = ScreenScale.toScreenPixels(56);
		Dimens.dimen_K = ScreenScale.toScreenPixels(12);
		Dimens.dimen_L = ScreenScale.toScreenPixels(2);
		Dimens.dimen_M = ScreenScale.toScreenPixels(382);
		Dimens.dimen_N = ScreenScale.toScreenPixels(45);
		Dimens.dimen_O = ScreenScale.toScreenPixels(100);
		Dimens.dimen_P = ScreenScale.toScreenPixels(34);
		Dimens.dimen_Q = ScreenScale.toScreenPixels(34);
		Dimens.dimen_R = ScreenScale.toScreenPixels(240);
		Dimens.dimen_S = ScreenScale.toScreenPixels(32);
		Dimens.dimen_T = ScreenScale.toScreenPixels(42);
		Dimens.dimen_U = ScreenScale.toScreenPixels(32);
		Dimens.dimen_V = ScreenScale.toScreenPixels(20);
		Dimens.dimen_W = ScreenScale.toScreenPixels(53);
		Dimens.dimen_X = ScreenScale.toScreenPixels(12);
		Dimens.dimen_Y = ScreenScale.toScreenPixels(48);
		Dimens.dimen_Z = ScreenScale.toScreenPixels(26);
		Dimens.dimen_aa = ScreenScale.toScreenPixels(18);
		Dimens.dimen_ab = ScreenScale.toScreenPixels(12);
		Dimens.dimen_ac = ScreenScale.toScreenPixels(48);
		Dimens.dimen_ad = ScreenScale.toScreenPixels(48);
		Dimens.dimen_ae = ScreenScale.toScreenPixels(32);
		Dimens.dimen_af = ScreenScale.toScreenPixels(46);
		Dimens.dimen_ag = ScreenScale.toScreenPixels(46);
		Dimens.dimen_ah = ScreenScale.toScreenPixels(180);
		Dimens.dimen_ai = ScreenScale.toScreenPixels(80);
		Dimens.dimen_aj = ScreenScale.toScreenPixels(60);
		Dimens.dimen_ak = ScreenScale.toScreenPixels(100);
		Dimens.dimen_al = ScreenScale.toScreenPixels(8);
		Dimens.dimen_am = ScreenScale.toScreenPixels(80);
		Dimens.dimen_an = ScreenScale.toScreenPixels(45);
		Dimens.dimen_ao = ScreenScale.toScreenPixels(35);
		Dimens.dimen_ap = ScreenScale.toScreenPixels(24);
		Dimens.dimen_aq = ScreenScale.toScreenPixels(36);
		Dimens.dimen_ar = ScreenScale.toScreenPixels(30);
		Dimens.dimen_as = ScreenScale.toScreenPixels(196);
		Dimens.dimen_at = ScreenScale.toScreenPixels(54);
		Dimens.dimen_au = ScreenScale.toScreenPixels(45);
		Dimens.dimen_av = ScreenScale.toScreenPixels(18);
		Dimens.dimen_aw = ScreenScale.toScreenPixels(400);
		Dimens.dimen_ax = ScreenScale.toScreenPixels(50);
		Dimens.dimen_ay = ScreenScale.toScreenPixels(392);
		Dimens.dimen_az = ScreenScale.toScreenPixels(450);
		Dimens.dimen_aA = ScreenScale.toScreenPixels(148);
		Dimens.dimen_aB = ScreenScale.toScreenPixels(60);
		Dimens.dimen_aC = ScreenScale.toScreenPixels(100);
		Dimens.dimen_aD = ScreenScale.toScreenPixels(28);
		Dimens.dimen_aE = ScreenScale.toScreenPixels(32);
		Dimens.dimen_aF = ScreenScale.toScreenPixels(100);
		Dimens.dimen_aG = ScreenScale.toScreenPixels(35);
		Dimens.dimen_aH = ScreenScale.toScreenPixels(34);
		Dimens.dimen_aJ = ScreenScale.toScreenPixels(100);
		Dimens.dimen_aI = ScreenScale.toScreenPixels(128);
		Dimens.dimen_aK = ScreenScale.toScreenPixels(60);
		Dimens.dimen_aL = ScreenScale.toScreenPixels(20);
		Dimens.dimen_aM = ScreenScale.toScreenPixels(60);
		Dimens.dimen_aN = ScreenScale.toScreenPixels(24);
		Dimens.dimen_aO = ScreenScale.toScreenPixels(30);
		Dimens.dimen_aP = ScreenScale.toScreenPixels(12);
		Dimens.dimen_aQ = ScreenScale.toScreenPixels(8);
		Dimens.dimen_aR = ScreenScale.toScreenPixels(90);
		Dimens.dimen_aS = ScreenScale.toScreenPixels(100);
		Dimens.dimen_aT = ScreenScale.toScreenPixels(56);
		Dimens.dimen_aU = ScreenScale.toScreenPixels(492);
		Dimens.dimen_aV = ScreenScale.toScreenPixels(190);
		Dimens.dimen_aW = ScreenScale.toScreenPixels(12);
		Dimens.dimen_aX = ScreenScale.toScreenPixels(12);
		Dimens.dimen_aY = ScreenScale.toScreenPixels(6);
		Dimens.dimen_aZ = ScreenScale.toScreenPixels(6);
		Dimens.dimen_ba = ScreenScale.toScreenPixels(20);
		Dimens.dimen_bb = ScreenScale.toScreenPixels(27);
		Dimens.dimen_bc = ScreenScale.toScreenPixels(32);
		Dimens.dimen_bd = ScreenScale.toScreenPixels(15);
		Dimens.dimen_be = ScreenScale.toScreenPixels(550);
		Dimens.dimen_bf = ScreenScale.toScreenPixels(446);
		Dimens.dimen_bg = ScreenScale.toScreenPixels(60);
		Dimens.dimen_bh = ScreenScale.toScreenPixels(100);
		Dimens.dimen_bi = ScreenScale.toScreenPixels(40);
		Dimens.dimen_bj = ScreenScale.toScreenPixels(38);
		Dimens.dimen_bk = ScreenScale.toScreenPixels(40);
		Dimens.dimen_bl = ScreenScale.toScreenPixels(12);
		Dimens.dimen_bm = ScreenScale.toScreenPixels(25);
		Dimens.dimen_bn = ScreenScale.toScreenPixels(150);
		Dimens.dimen_bo = ScreenScale.toScreenPixels(72);
		Dimens.dimen_bp = ScreenScale.toScreenPixels(68);
		Dimens.dimen_bq = ScreenScale.toScreenPixels(30);
		Dimens.dimen_br = ScreenScale.toScreenPixels(12);
		Dimens.dimen_bs = ScreenScale.toScreenPixels(36);
		Dimens.dimen_bt = ScreenScale.toScreenPixels(265);
		Dimens.dimen_bu = ScreenScale.toScreenPixels(100);
		Dimens.dimen_bv = ScreenScale.toScreenPixels(20);
		Dimens.dimen_bw = ScreenScale.toScreenPixels(24);
		Dimens.dimen_bx = ScreenScale.toScreenPixels(36);
		Dimens.dimen_by = ScreenScale.toScreenPixels(40);
		Dimens.dimen_bz = ScreenScale.toScreenPixels(38);
		Dimens.dimen_bA = ScreenScale.toScreenPixels(60);
		Dimens.dimen_bB = ScreenScale.toScreenPixels(60);
		Dimens.dimen_bC = ScreenScale.toScreenPixels(80);
		Dimens.dimen_bD = ScreenScale.toScreenPixels(80);
		Dimens.dimen_bE = ScreenScale.toScreenPixels(350);
		Dimens.dimen_bF = ScreenScale.toScreenPixels(3);
		Dimens.dimen_bG = ScreenScale.toScreenPixels(40);
		Dimens.dimen_bH = ScreenScale.toScreenPixels(48);
		Dimens.dimen_bI = ScreenScale.toScreenPixels(240);
		Dimens.dimen_bJ = ScreenScale.toScreenPixels(100);
		Dimens.dimen_bK = ScreenScale.toScreenPixels(32);
		Dimens.dimen_bL = ScreenScale.toScreenPixels(260);
		Dimens.dimen_bM = ScreenScale.toScreenPixels(100);
		Dimens.dimen_bN = ScreenScale.toScreenPixels(24);
		Dimens.dimen_bO = ScreenScale.toScreenPixels(36);
		Dimens.dimen_bP = ScreenScale.toScreenPixels(240);
		Dimens.dimen_bQ = ScreenScale.toScreenPixels(32);
		Dimens.dimen_bR = ScreenScale.toScreenPixels(100);
		Dimens.dimen_bS = ScreenScale.toScreenPixels(60);
		Dimens.dimen_bT = ScreenScale.toScreenPixels(60);
		Dimens.dimen_bU = ScreenScale.toScreenPixels(10);
		Dimens.dimen_bV = ScreenScale.toScreenPixels(80);
		Dimens.dimen_bW = ScreenScale.toScreenPixels(45);
		Dimens.dimen_bX = ScreenScale.toScreenPixels(36);
		Dimens.dimen_bY = ScreenScale.toScreenPixels(120);
		Dimens.dimen_bZ = ScreenScale.toScreenPixels(500);
		Dimens.dimen_ca = ScreenScale.toScreenPixels(30);
		Dimens.dimen_cb = ScreenScale.toScreenPixels(35);
		Dimens.dimen_cc = ScreenScale.toScreenPixels(34);
		Dimens.dimen_cd = ScreenScale.toScreenPixels(42);
		Dimens.dimen_ce = ScreenScale.toScreenPixels(34);
		Dimens.dimen_cf = ScreenScale.toScreenPixels(38);
		Dimens.dimen_cg = ScreenScale.toScreenPixels(36);
		Dimens.dimen_ch = ScreenScale.toScreenPixels(52);
		Dimens.dimen_ci = ScreenScale.toScreenPixels(50);
		Dimens.dimen_cj = ScreenScale.toScreenPixels(62);
		Dimens.dimen_ck = ScreenScale.toScreenPixels(60);
		// Named sizes read by the views; text sizes are in pixels (MyTextView, MyEditText, MyButton).
		Dimens.behindOffset = ScreenScale.toScreenPixels(240);
		Dimens.shadowHeight = ScreenScale.toScreenPixels(6);
		Dimens.titleShadowHeight = ScreenScale.toScreenPixels(6);
		Dimens.titleBarHeight = ScreenScale.toScreenPixels(96);
		Dimens.leftActionPadding = ScreenScale.toScreenPixels(24);
		Dimens.rightActionPadding = ScreenScale.toScreenPixels(24);
		// Each width and height pair gets an equal input, so the menu, back, user and setting
		// icons convert to square pixel sizes on any screen.
		Dimens.menuIconWidth = ScreenScale.toScreenPixels(48);
		Dimens.menuIconHeight = ScreenScale.toScreenPixels(48);
		Dimens.backIconWidth = ScreenScale.toScreenPixels(48);
		Dimens.backIconHeight = ScreenScale.toScreenPixels(48);
		Dimens.userIconWidth = ScreenScale.toScreenPixels(56);
		Dimens.userIconHeight = ScreenScale.toScreenPixels(56);
		Dimens.settingIconWidth = ScreenScale.toScreenPixels(50);
		Dimens.settingIconHeight = ScreenScale.toScreenPixels(50);
		Dimens.titleTextSize = ScreenScale.toScreenPixels(36);
		Dimens.switchWidth = ScreenScale.toScreenPixels(100);
		Dimens.switchHeight = ScreenScale.toScreenPixels(56);
		Dimens.rightTextWidth = ScreenScale.toScreenPixels(300);
		Dimens.rightTextMarginRight = ScreenScale.toScreenPixels(24);
		Dimens.headerContentPaddingTop = ScreenScale.toScreenPixels(20);
		Dimens.headerContentPaddingBottom = ScreenScale.toScreenPixels(20);
		// The top and bottom paddings, and the top and bottom tip margins, each share an input, so
		// each pair converts to the same pixel value.
		Dimens.headerArrowSize = ScreenScale.toScreenPixels(50);
		Dimens.headerTipsMarginTop = ScreenScale.toScreenPixels(10);
		Dimens.headerTipsMarginBottom = ScreenScale.toScreenPixels(10);
		Dimens.headerTipsTextSize = ScreenScale.toScreenPixels(30);
		Dimens.headerUpdatedTextSize = ScreenScale.toScreenPixels(24);
		// Every toast icon gets 60 by 60 units, so each converts to the same square size. The
		// toast box itself converts from 400 by 120.
		Dimens.toastWidth = ScreenScale.toScreenPixels(400);
		Dimens.toastHeight = ScreenScale.toScreenPixels(120);
		Dimens.toastTextMarginLeft = ScreenScale.toScreenPixels(24);
		Dimens.toastTextSize = ScreenScale.toScreenPixels(30);
		Dimens.toastIconMarginLeft = ScreenScale.toScreenPixels(40);
		Dimens.toastDownloadedIconWidth = ScreenScale.toScreenPixels(60);
		Dimens.toastDownloadedIconHeight = ScreenScale.toScreenPixels(60);
		Dimens.toastClearIconWidth = ScreenScale.toScreenPixels(60);
		Dimens.toastClearIconHeight = ScreenScale.toScreenPixels(60);
		Dimens.toastTestingIconWidth = ScreenScale.toScreenPixels(60);
		Dimens.toastTestingIconHeight = ScreenScale.toScreenPixels(60);
		Dimens.toastNetworkIconWidth = ScreenScale.toScreenPixels(60);
		Dimens.toastNetworkIconHeight = ScreenScale.toScreenPixels(60);
		Dimens.toolbarIconSize = ScreenScale.toScreenPixels(48);
		Dimens.toolbarItemWidth = ScreenScale.toScreenPixels(240);
		Dimens.toolbarItemHeight = ScreenScale.toScreenPixels(100);
		// textSize and inputTextSize both start from 32 but are separate fields, so either can be
		// retuned alone.
		Dimens.textSize = ScreenScale.toScreenPixels(32);
		Dimens.inputPadding = ScreenScale.toScreenPixels(24);
		Dimens.topMargin = ScreenScale.toScreenPixels(148);
		Dimens.inputTextSize = ScreenScale.toScreenPixels(32);
		Dimens.inputHeight = ScreenScale.toScreenPixels(100);

		// 首页应用导航和更多应用导航设定
		NavigationPrefs.enableHomeNavigation(); // 首页导航
		// Both navigation switches are turned on at every launch, not only the first. Nothing here
		// checks the stored flag before making these calls.
		NavigationPrefs.enableMoreSongsNavigation();
		// The flag is written after both enable calls and is set true on every launch.
		// instanceEditor is used only after AppContext.init has run above.
		AppContext.instanceEditor.putBoolean("SP_Navigation_Inited", true)
				.commit();

		// 微博 setting
		AppConfig.extraTextP = "";
		// These string fields and the flags below are overwritten with fixed values on each start,
		// replacing anything assigned to them earlier in the process.
		AppConfig.extraTextQ = "";
		AppConfig.extraTextR = "";
		AppConfig.extraTextS = "";
		AppConfig.extraTextT = "";
		AppConfig.weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
		AppConfig.extraTextV = "";
		AppConfig.extraTextW = "";
		AppConfig.extraTextX = "";
		AppConfig.extraTextY = "";
		// Of the ten flags set here, flagZ, flagB and flagG are true and the other seven are
		// false.
		AppConfig.flagZ = true;
		AppConfig.flagA = false;
		AppConfig.flagB = true;
		AppConfig.flagC = false;
		AppConfig.flagD = false;
		AppConfig.flagE = false;
		AppConfig.flagF = false;
		AppConfig.flagG = true;
		AppConfig.flagH = false;
		AppConfig.flagI = false;

		// Registered after config setup, so crashes during the steps above are not captured by
		// this handler.
		// Uses the application context so the handler does not hold onto a shorter-lived context.
		CrashHandler.getInstance().init(getApplicationContext());

		// 通过AppKey初始化Bmob
	    Bmob.initialize(this, "YOUR_BMOB_APP_KEY");
	    
	    // Analytics starts after Bmob.initialize, which gets the Application and an app key
	    // string. Both run after the crash handler's init call, so that handler is registered
	    // before either starts.
	    Analytics.init();
	}
}
