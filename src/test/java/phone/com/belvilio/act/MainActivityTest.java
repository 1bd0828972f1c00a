/*
 * Drives MainActivity under Robolectric through launch, the bottom-bar tabs, recreation and the
 * back-key exit dialog. setUp starts from TestData.reset(), grants GET_PACKAGE_SIZE and registers
 * package stats with a 3 MB cache before any activity exists, so the settings screen has a size to
 * show. Each test seeds songs and then calls start(), which builds the activity, advances the main
 * looper and waits for the online list to fill. The tests then click views, advance the looper
 * with idle() and check the views, colors, dialogs and notifications that result.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import app.resource.ColorResIds;
import app.resource.ViewId;
import com.belvilio.mmutils.AudioPlayer;
import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Application app;
	/**
	 * start() sets controller, main and online; online is looked up only there, so after a
	 * recreate() a test must find the list again itself.
	 */
	ActivityController<MainActivity> controller;
	MainActivity main;
	ListView online;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		// no music left playing by an earlier test
		if (AudioPlayer.getInstance().getPlayer() != null)
			AudioPlayer.getInstance().getPlayer().release();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.GET_PACKAGE_SIZE);
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		PackageStats stats = new PackageStats(app.getPackageName());
		// 3 * 1048576 bytes is 3 MiB, which the settings screen is expected to show as "3.00MB".
		stats.cacheSize = 3 * 1048576;
		// addPackage with a PackageStats ties the stats to the app's own package info, so a size
		// query for this package reports that cache.
		pm.addPackage(pm.getInternalMutablePackageInfo(app.getPackageName()), stats);
	}

	/** Runs posted work due within the given time of the app's clock. */
	static void idle(long millis) {
		// idleFor advances the paused main looper's clock and runs each message due within that
		// span; work posted further ahead stays queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Launches the app and waits until the online list shows its first row. */
	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		online = (ListView) main.findViewById(ViewId.listview);
		// The 700 ms idle lets delayed startup work run before polling. The wait needs a child
		// beyond the header views, so an empty list or one holding only headers keeps it waiting.
		idle(700);
		Wait.until("online list rows", () -> online.getChildCount() > online.getHeaderViewsCount());
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Resolves a color resource to its ARGB int so it can be compared with what the views report.
	 */
	int color(int id) {
		return main.getResources().getColor(id);
	}

	/**
	 * One bottom-bar slot is checked twice: its text must use the selected or the default menu
	 * color, and its background must be a ColorDrawable of the selected color or transparent. Any
	 * other drawable type fails with a ClassCastException.
	 */
	void assertSelected(int slot, int text, boolean selected) {
		assertEquals(color(selected ? ColorResIds.home_grid_bottom_menu_textcolor_selected
				: ColorResIds.home_grid_bottom_menu_textcolor_default), ((TextView) main.findViewById(text)).getCurrentTextColor());
		assertEquals(color(selected ? ColorResIds.home_grid_bottom_menu_selected : ColorResIds.transparent),
				((ColorDrawable) main.findViewById(slot).getBackground()).getColor());
	}

	@Test
	public void startShowsOnlineSongsAndBottomBar() throws Exception {
		TestData.addSong("Twinkle", 20, 1000);
		TestData.addSong("Bingo", 10, 1000);
		start();
		// Child 0 is the list header, so child 1 is the first song row.
		View row = online.getChildAt(1);
		assertEquals("Twinkle", ((TextView) row.findViewById(ViewId.left_title)).getText().toString());
		assertTrue(online.isShown());

		// MyApp switched both navigations on: two slots plus settings
		assertEquals("Home", text(ViewId.action_two_text));
		assertEquals("More songs", text(ViewId.action_three_text));
		assertEquals("Settings", text(ViewId.action_five_text));
		// With action_four gone, action_five, the settings entry, is the third slot on screen.
		assertEquals(View.GONE, main.findViewById(ViewId.action_four).getVisibility());
		assertSelected(ViewId.action_two, ViewId.action_two_text, true);
		assertSelected(ViewId.action_three, ViewId.action_three_text, false);
		assertSelected(ViewId.action_five, ViewId.action_five_text, false);
	}

	@Test
	public void tabsSwitchKeepEachFragmentWithTheMenuClosed() throws Exception {
		TestData.addSong("Twinkle", 20, 1000);
		start();
		ViewGroup frame = (ViewGroup) main.findViewById(ViewId.content_frame);
		assertFalse(main.getSlidingMenu().isMenuShowing());

		// After the 1 s idle the settings row must be visible, while the online list is only
		// hidden, not removed.
		main.findViewById(ViewId.action_five).performClick();
		idle(1000);
		View clean = main.findViewById(ViewId.clean_rl);
		assertTrue(clean.isShown());
		assertFalse(online.isShown());
		assertSelected(ViewId.action_five, ViewId.action_five_text, true);
		assertSelected(ViewId.action_two, ViewId.action_two_text, false);
		// the new SettingFragment got its refresh: the cache size is shown
		Wait.until("cache size", () -> "3.00MB".equals(((TextView) clean.findViewById(ViewId.right_text)).getText().toString()));
		assertFalse(main.getSlidingMenu().isMenuShowing());

		main.findViewById(ViewId.action_two).performClick();
		idle(2000);
		assertTrue(online.isShown());
		assertTrue(online.getChildCount() > 1);
		assertFalse(clean.isShown());
		assertFalse(main.getSlidingMenu().isMenuShowing());

		main.findViewById(ViewId.action_three).performClick();
		idle(2000);
		// Three children after visiting all three tabs means each fragment's view was added once
		// and then kept. The third child belongs to the More songs tab.
		assertEquals(3, frame.getChildCount());
		assertTrue(frame.getChildAt(2).isShown());
		assertSelected(ViewId.action_three, ViewId.action_three_text, true);
		assertFalse(main.getSlidingMenu().isMenuShowing());

		main.findViewById(ViewId.action_five).performClick();
		idle(2000);
		// assertSame shows that going back to settings reuses the same clean_rl view instead of
		// inflating a new one, and the unchanged count of three confirms that nothing was added.
		assertSame(clean, main.findViewById(ViewId.clean_rl));
		assertTrue(clean.isShown());
		assertFalse(frame.getChildAt(2).isShown());
		assertEquals(3, frame.getChildCount());
		assertFalse(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void recreatedScreenTakesBackItsFragments() throws Exception {
		TestData.addSong("Twinkle", 20, 1000);
		start();
		main.findViewById(ViewId.action_five).performClick();
		idle(1000);
		// recreate() destroys and rebuilds the activity, so main must be read again. The rebuilt
		// frame is expected to hold only the two fragments that existed before: online and
		// settings.
		main = controller.recreate().get();
		idle(1000);
		ViewGroup frame = (ViewGroup) main.findViewById(ViewId.content_frame);
		assertEquals(2, frame.getChildCount());
		assertTrue(main.findViewById(ViewId.clean_rl).isShown());
		assertSelected(ViewId.action_five, ViewId.action_five_text, true);

		main.findViewById(ViewId.action_two).performClick();
		idle(1000);
		// The list is looked up on the new activity because the online field still points at the
		// destroyed one.
		ListView list = (ListView) main.findViewById(ViewId.listview);
		Wait.until("online list rows", () -> list.isShown() && list.getChildCount() > list.getHeaderViewsCount());
		// Switching back adds no view, so the restored online fragment is reused rather than added
		// a second time.
		assertEquals(2, frame.getChildCount());
	}

	/**
	 * Sends a full down-and-up pair, as a hardware back press would.
	 */
	void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	AlertDialog exitDialog() {
		back();
		// getLatestAlertDialog gives the newest dialog. Checking isShowing catches a back press
		// that opened nothing, because an earlier dialog that was already dismissed would not be
		// showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Taps a dialog button; the dialog hands the click on through the main looper. */
	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// idle() runs the click that the dialog posted, so finishing and player state can be
		// checked right away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitDialogWithMusicOnStopsOrKeepsTheMusic() throws Exception {
		TestData.addDownloadedSong("Lullaby", 5, 1000);
		start();
		// Tapping the row's left half asks for PlayAct. Robolectric does not launch it, so the
		// test builds it from the captured intent.
		online.getChildAt(1).findViewById(ViewId.left_container).performClick();
		PlayAct play = Robolectric.buildActivity(PlayAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
		Wait.until("music playing", () -> AudioPlayer.getInstance().getPlayer() != null
				&& AudioPlayer.getInstance().getPlayer().isPlaying());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Playback is expected to post exactly one notification.
		assertEquals(1, shadowOf(nm).size());
		MediaPlayer player = AudioPlayer.getInstance().getPlayer();

		AlertDialog dialog = exitDialog();
		assertEquals("Music is playing. Exit the app?", shadowOf(dialog).getMessage().toString());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Cancel must leave the activity running and the music on.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		dialog = exitDialog();
		assertEquals("Exit, keep music playing", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		// The neutral choice finishes the activity but keeps the same MediaPlayer playing and its
		// notification posted.
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(main.isFinishing());
		assertTrue(player.isPlaying());
		assertEquals(1, shadowOf(nm).size());

		// A fresh MainActivity is built while the music still plays, so its back press again
		// offers the three-button dialog.
		start();
		dialog = exitDialog();
		assertEquals("Exit and stop music", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		// The positive choice must release the player, which puts the shadow in END, and clear the
		// notification.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void exitDialogWithMusicOffAsksOkOrCancel() throws Exception {
		TestData.addSong("Twinkle", 20, 1000);
		start();
		AlertDialog dialog = exitDialog();
		assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
		// With no music the neutral button is hidden, leaving only OK and Cancel.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		dialog = exitDialog();
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
