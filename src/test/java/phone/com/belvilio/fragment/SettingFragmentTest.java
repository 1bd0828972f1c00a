/*
 * Robolectric tests of the settings screen, reached by tapping the fifth bottom-bar slot, plus one
 * test of a CommonCell switch built by itself. reportCacheSize registers PackageStats with the
 * shadow package manager so the cache cell shows a chosen size; it is called before openSettings,
 * which builds the activity, and again before a clean so the remeasurement sees a new number. The
 * tests cover the version text, the clean-cache flow and what it removes, the share and rating
 * intents, the events logged under the StatsAnalytics tag, and the feedback and about screens.
 */
package phone.com.belvilio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.resource.DrawableResIds;
import app.resource.StringIds;
import app.resource.StyleableRes;
import app.resource.ViewId;
import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.act.AboutUsAct;
import phone.com.belvilio.act.FeedbackInputAct;
import phone.com.belvilio.act.MainActivity;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.c.CacheDatabaseHelper;
import phone.com.belvilio.merge.CommonCell;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
	/**
	 * Set in setUp for every test; main is set only by openSettings, so cell, click and right need
	 * that call first.
	 */
	Application app;
	MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		app = RuntimeEnvironment.getApplication();
		// Each test starts with GET_PACKAGE_SIZE granted to the application.
		shadowOf(app).grantPermissions(Manifest.permission.GET_PACKAGE_SIZE);
		// Clearing the log means logged() only sees events written during the current test.
		ShadowLog.clear();
	}

	/** What the system reports as this package's cache size. */
	void reportCacheSize(long bytes) {
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		PackageStats stats = new PackageStats(app.getPackageName());
		stats.cacheSize = bytes;
		// Registering the package again replaces the stats reported for it; the clean test relies
		// on this when it moves from 1572864 to 512 bytes.
		pm.addPackage(pm.getInternalMutablePackageInfo(app.getPackageName()), stats);
	}

	/** Starts the app and taps the bottom bar's settings slot; its delayed show and refresh run. */
	void openSettings() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(ViewId.action_five).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	View cell(int id) {
		return main.findViewById(id);
	}

	void click(int cellId) {
		// Taps go to the cell's inner container view, not to the cell root found by id.
		cell(cellId).findViewById(ViewId.container).performClick();
	}

	String right(int cellId) {
		return ((TextView) cell(cellId).findViewById(ViewId.right_text)).getText().toString();
	}

	/**
	 * Creates any missing parent directories, writes 100 zero bytes so the file exists with
	 * content, and returns it.
	 */
	static File file(String dir, String name) throws Exception {
		File f = new File(dir, name);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[100]);
		}
		return f;
	}

	@Test
	public void switchRowTogglesOnTap() {
		CommonCell row = new CommonCell(app, Robolectric.buildAttributeSet().addAttribute(StyleableRes.CommonCell[0], "2").build());
		View toggle = row.findViewById(ViewId.switch_view);
		assertEquals(View.VISIBLE, toggle.getVisibility());
		// The switch starts gray; the first tap turns it blue and the second turns it gray again.
		toggle.performClick();
		assertEquals(DrawableResIds.setting_switch_blue, shadowOf(toggle.getBackground()).getCreatedFromResId());
		toggle.performClick();
		assertEquals(DrawableResIds.setting_switch_gray, shadowOf(toggle.getBackground()).getCreatedFromResId());
	}

	@Test
	public void versionCellShowsManifestVersion() {
		reportCacheSize(0);
		openSettings();
		assertEquals("V1.0", right(ViewId.version_rl));
	}

	@Test
	public void cleanCellShowsSizeConfirmsClearsAndMeasuresAgain() throws Exception {
		// 1572864 bytes is 1.5 × 1048576, shown as "1.50MB" with two decimals; 512 later shows as
		// "512B".
		reportCacheSize(1572864);
		openSettings();
		Wait.until("cache size", () -> "1.50MB".equals(right(ViewId.clean_rl)));

		// Seeds every kind of data the clean touches: an image-cache file, a file in a subfolder
		// of the app cache, a downloaded song, a jsoncache row and a cookie.
		File image = file(AppConfig.imageCacheDir, "cover.png");
		File cached = file(app.getCacheDir().getPath(), "sub/page.tmp");
		File song = file(AppConfig.downloadDir, "Bingo.mp3");
		SQLiteDatabase db = new CacheDatabaseHelper(app).getWritableDatabase();
		ContentValues row = new ContentValues();
		row.put("j_url", "http://a/list");
		row.put("j_content", "[]");
		db.insert("jsoncache", null, row);
		CookieManager.getInstance().setCookie("http://example.com", "k=v");

		click(ViewId.clean_rl);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringIds.comfirm_to_clean_cache), shadowOf(dialog).getMessage().toString());
		// The new size is reported before confirming, so the remeasurement after cleaning reads
		// 512.
		reportCacheSize(512);
		// Clears earlier toasts so the wait below can only end on the toast raised by the clean.
		ShadowToast.reset();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Wait.until("cleaned toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(StringIds.toast_clean_success), ((TextView) ShadowToast.getLatestToast().getView()
				.findViewById(ViewId.toast_text)).getText().toString());
		Wait.until("new size", () -> "512B".equals(right(ViewId.clean_rl)));

		// The image and cache files go, the cache subfolder too, while the song in the download
		// folder stays.
		assertFalse(image.exists());
		assertFalse(cached.exists());
		assertFalse(cached.getParentFile().exists());
		assertTrue(song.exists());
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "jsoncache"));
		assertNull(CookieManager.getInstance().getCookie("http://example.com"));
		// The database was opened by the test itself, so the test closes it.
		db.close();
	}

	@Test
	public void shareSendsText() {
		reportCacheSize(0);
		openSettings();
		click(ViewId.share_rl);
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text is the recommendation prefix, a newline, then the download address.
		assertEquals(app.getString(StringIds.setting_recommend_pre) + "\nhttp://download.example/",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStorePageElseMarket() {
		reportCacheSize(0);
		openSettings();
		// With no app registered for the market intent, the chooser wraps a web page intent and no
		// event is logged.
		click(ViewId.assess_rl);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent web = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=phone.com.belvilio", web.getDataString());
		assertFalse(logged("onEvent disscuss_clicked"));

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=phone.com.belvilio"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new android.content.pm.ActivityInfo();
		store.activityInfo.packageName = "com.store";
		store.activityInfo.name = "Store";
		// Registering an activity for the market intent makes it resolvable, so the second tap
		// builds a chooser titled for picking a market, wrapping the market address, and logs the
		// event.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
		click(ViewId.assess_rl);
		chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(app.getString(StringIds.setting_please_choose_market_to_score),
				chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(market.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
		assertTrue(logged("onEvent disscuss_clicked"));
	}

	@Test
	public void recommendLogsItsEvent() {
		reportCacheSize(0);
		openSettings();
		click(ViewId.recommend_rl);
		assertTrue(logged("onEvent recommend_clicked"));
		// Recommend only logs its event and starts no activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void feedbackAndSoftCellsOpenTheirScreens() {
		reportCacheSize(0);
		openSettings();
		click(ViewId.feedback_rl);
		assertEquals(FeedbackInputAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(ViewId.soft_rl);
		assertEquals(AboutUsAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Scans the StatsAnalytics log entries for an exact message match.
	 */
	static boolean logged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsAnalytics"))
			if (msg.equals(item.msg))
				return true;
		return false;
	}
}
