/*
 * Tests PlayAct, the player screen, against songs seeded as downloaded: setUp adds Alpha and Beta,
 * and some tests also add Gamma. open() starts the player with the extra the song lists use, and
 * started() waits until the loading view is gone. The helpers read the shared AudioPlayer
 * singleton, the title, the drawable resources of backgrounds, toasts and notifications. The main
 * looper is advanced to drive playback, mode changes and the playlist round trip, and the cover
 * download is exercised on its own threads.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resource.DrawableResIds;
import app.resource.StringIds;
import app.resource.ViewId;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.AudioPlayer;
import com.belvilio.mmutils.DownloadState;
import com.belvilio.mmutils.FileDownloader;
import com.belvilio.mmutils.Md5Util;
import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;

@RunWith(RobolectricTestRunner.class)
public class PlayActTest {
	/**
	 * Alpha gets top 3 and Beta top 2 (Gamma, when added, top 1). The tests expect next and
	 * previous to move in the order Alpha, Beta, Gamma.
	 */
	Song alpha, beta;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		alpha = downloaded("Alpha", 3);
		beta = downloaded("Beta", 2);
	}

	static Song downloaded(String name, int top) throws Exception {
		return TestData.addDownloadedSong(name, top, 1000);
	}

	/** The player opened as the song lists open it. */
	static PlayAct open(Song song) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayAct.class);
		// The extra's key is the class's toString(), which is "class " followed by the full class
		// name. Its value is the song's objectId, and songId() reads it back with the same key.
		intent.putExtra(Song.class.toString(), song.getObjectId());
		return started(intent);
	}

	static PlayAct started(Intent intent) {
		final PlayAct play = Robolectric.buildActivity(PlayAct.class, intent).setup().get();
		// The loading view turning GONE is taken as the sign that the song has started.
		Wait.until("song started", () -> play.findViewById(ViewId.loading).getVisibility() == View.GONE);
		return play;
	}

	static String songId(Intent intent) {
		return intent.getStringExtra(Song.class.toString());
	}

	static String title(PlayAct play) {
		return ((TextView) play.findViewById(ViewId.title_name)).getText().toString();
	}

	static MediaPlayer player() {
		return AudioPlayer.getInstance().getPlayer();
	}

	static String playing() {
		assertTrue(player().isPlaying());
		// Asserts playback first, then gives only the file name of AudioPlayer.currentPath, e.g.
		// "Alpha.mp3".
		return new File(AudioPlayer.currentPath).getName();
	}

	static int background(PlayAct play, int id) {
		// Gives the drawable resource a background was inflated from, so buttons can be compared
		// with selector ids rather than by pixels.
		return shadowOf(play.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static String toast() {
		View view = ShadowToast.getLatestToast().getView();
		// Reads the custom layout's toast_text view. A toast built without that layout fails here
		// with a NullPointerException.
		return ((TextView) view.findViewById(ViewId.toast_text)).getText().toString();
	}

	static List<Notification> notifications(Context context) {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	static void drag(SeekBar bar, float fraction) {
		// x lies inside the padded track. For a bar 100 px wide with 10 px padding on each side
		// and a fraction of 0.5, x = 10 + 80 * 0.5 = 50.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
		float y = bar.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Down, move and up share one x, so the bar takes its progress there and sees a complete
		// user drag. The final idle runs whatever the activity posts in response.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void playToTheEnd() {
		// 61 seconds passes the end of a track; the seek test below implies tracks last about 60
		// s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
	}

	@Test
	public void playButtonsOfDownloadedSongsOpenThePlayer() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView online = (ListView) main.findViewById(ViewId.listview);
		// One second of looper time lets the list load before polling for a song row.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Wait.until("online list", () -> online.getChildCount() > 1);
		View row = online.getChildAt(1);
		// In the first online row, right_container is expected to open Beta and left_container to
		// open Alpha, so each half of the row carries its own song.
		row.findViewById(ViewId.right_container).performClick();
		assertEquals(beta.getObjectId(), songId(shadowOf(main).getNextStartedActivity()));
		row.findViewById(ViewId.left_container).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayAct.class.getName(), intent.getComponent().getClassName());
		assertEquals(alpha.getObjectId(), songId(intent));

		// the downloaded list (HomeFragment) opens the player the same way
		main.findViewById(ViewId.action_three).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ViewGroup frame = (ViewGroup) main.findViewById(ViewId.content_frame);
		// The downloaded list is inside the last child of content_frame, the fragment added by the
		// tab just opened.
		final ListView home = (ListView) frame.getChildAt(frame.getChildCount() - 1).findViewById(ViewId.listview);
		Wait.until("downloaded list", () -> home.getChildCount() > 1);
		View first = home.getChildAt(1);
		first.findViewById(ViewId.left_container).performClick();
		String shown = ((TextView) first.findViewById(ViewId.left_title)).getText().toString();
		// The test doesn't fix the downloaded list's order, so the expected song is picked from
		// the title shown in the first row.
		assertEquals((shown.equals("Alpha") ? alpha : beta).getObjectId(), songId(shadowOf(main).getNextStartedActivity()));

		// The player is started from the intent captured for the online row's left half, the one
		// for Alpha.
		PlayAct play = started(intent);
		assertEquals("Alpha.mp3", playing());
		assertEquals(new File(AppConfig.downloadDir, "Alpha.mp3").getPath(), AudioPlayer.currentPath);
		assertEquals("Alpha", title(play));
		assertEquals(DrawableResIds.widget_pause_button_selector, background(play, ViewId.play_button));
		final ImageView cover = (ImageView) play.findViewById(ViewId.icon);
		// Waits until the cover holds a bitmap whose Robolectric description mentions "fd", then
		// checks that the image was fetched with a GET for Alpha.png from the test server.
		Wait.until("cover", () -> shadowOf(((BitmapDrawable) cover.getDrawable()).getBitmap()).getDescription().contains("fd"));
		assertTrue(TestData.server.requests.contains("GET /files/Alpha.png"));

		List<Notification> shown1 = notifications(play);
		assertEquals(1, shown1.size());
		Notification n = shown1.get(0);
		assertEquals("Alpha", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// FLAG_ONGOING_EVENT keeps the notification from being swiped away while the song plays.
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(PlayAct.class.getName(), tap.getComponent().getClassName());
		// tapping it reopens the player on the song that plays, without starting it again
		MediaPlayer before = player();
		PlayAct again = started(tap);
		// The same MediaPlayer instance shows that the reopened player attached to the running
		// playback instead of preparing a new one.
		assertSame(before, player());
		assertEquals("Alpha", title(again));
	}

	@Test
	public void coverFileIsKeptWithoutALengthAndWhenASecondDownloadTakesOver() throws Exception {
		// External storage is reported as mounted before opening. With noLength the server sends
		// no content length, and the cover must still be kept.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestData.server.noLength = true;
		final ImageView cover = (ImageView) open(alpha).findViewById(ViewId.icon);
		Wait.until("cover", () -> shadowOf(((BitmapDrawable) cover.getDrawable()).getBitmap()).getDescription().contains("fd"));

		// the first download stalls past two minutes; a second one of the same url takes the file over
		TestData.server.noLength = false;
		final String url = TestData.server.put("/files/slow.png", TestData.bytes(3 * 4096));
		// The target is the MD5 of the url, placed inside AppContext.channel, and both downloads
		// are given that same path.
		File file = new File(AppContext.channel, Md5Util.md5(url));
		TestData.server.chunkDelayMillis = 2000;
		Thread first = new Thread(() -> FileDownloader.downloadToFile(url, file.getPath()));
		first.start();
		// A nonzero url + "_udid" entry in imagePrefs is taken as the sign that the first download
		// has begun.
		Wait.until("first download", () -> AppContext.imagePrefs.getLong(url + "_udid", 0) != 0);
		// Zeroing url + "_time" makes the first download look older than two minutes, so the
		// second call may take the file over.
		AppContext.imageEditor.putLong(url + "_time", 0).commit();
		TestData.server.chunkDelayMillis = 0;
		// The second call runs on the test thread with no delay. Joining the first thread
		// afterwards means both writers are done before checking completion and the size of 12288
		// bytes.
		FileDownloader.downloadToFile(url, file.getPath());
		first.join();
		assertTrue(DownloadState.isDownloadComplete(url));
		assertEquals(3 * 4096, file.length());
	}

	@Test
	public void controlsPauseSwitchSongsSeekAndGoBack() throws Exception {
		downloaded("Gamma", 1);
		PlayAct play = open(alpha);
		View playButton = play.findViewById(ViewId.play_button);
		// Pausing must switch the button to the playing selector and remove the notification. The
		// second click resumes the same song and posts one notification again.
		playButton.performClick();
		assertFalse(player().isPlaying());
		assertEquals(DrawableResIds.widget_playing_button_selector, background(play, ViewId.play_button));
		assertTrue(notifications(play).isEmpty());
		playButton.performClick();
		assertEquals("Alpha.mp3", playing());
		assertEquals(DrawableResIds.widget_pause_button_selector, background(play, ViewId.play_button));
		assertEquals(1, notifications(play).size());

		// next and previous go through the finished songs and wrap at both ends
		play.findViewById(ViewId.next_button).performClick();
		assertEquals("Beta.mp3", playing());
		assertEquals("Beta", title(play));
		assertEquals("Beta", notifications(play).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// From Beta, two presses of previous go Beta, Alpha, then Gamma, wrapping past the first
		// song; one next from Gamma wraps back to Alpha.
		play.findViewById(ViewId.pre_button).performClick();
		play.findViewById(ViewId.pre_button).performClick();
		assertEquals("Gamma.mp3", playing());
		play.findViewById(ViewId.next_button).performClick();
		assertEquals("Alpha", title(play));

		SeekBar bar = (SeekBar) play.findViewById(ViewId.mProgress);
		drag(bar, 0.5f);
		// Half the bar is expected to give about 30000 ms and progress 500, which implies a max of
		// 1000 and a song of about 60 s. The deltas allow 1000 ms and 20 steps.
		assertEquals(30000, player().getCurrentPosition(), 1000);
		assertEquals(500, bar.getProgress(), 20);

		// The left title action opens MainActivity and finishes the player.
		play.findViewById(ViewId.action_left_container).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		assertTrue(play.isFinishing());
	}

	@Test
	public void playModeCyclesIsKeptAndDecidesWhatComesAfterASong() throws Exception {
		downloaded("Gamma", 1);
		PlayAct play = open(alpha);
		View mode = play.findViewById(ViewId.playmode_button);
		// Mode 0, repeat all, is the default, so Alpha is followed by Beta when the track ends.
		assertEquals(DrawableResIds.playmode_repeate_all_selector, background(play, ViewId.playmode_button));
		playToTheEnd();
		assertEquals("Beta.mp3", playing());

		mode.performClick();
		// Each click advances playmode in instancePrefs: 0 repeat all, 1 random, 2 single, then
		// back to 0.
		assertEquals(1, AppContext.instancePrefs.getInt("playmode", 0));
		assertEquals(DrawableResIds.playmode_repeate_random_selector, background(play, ViewId.playmode_button));
		// In random mode each next or previous must change the title. With three songs this holds
		// only if the current song is never picked again.
		for (int i = 0; i < 4; i++) {
			String before = title(play);
			play.findViewById(i % 2 == 0 ? ViewId.next_button : ViewId.pre_button).performClick();
			assertNotEquals(before, title(play));
		}
		String before = title(play);
		playToTheEnd();
		assertNotEquals(before, title(play));

		mode.performClick();
		assertEquals(2, AppContext.instancePrefs.getInt("playmode", 0));
		assertEquals(DrawableResIds.playmode_repeate_single_selector, background(play, ViewId.playmode_button));
		before = title(play);
		MediaPlayer ended = player();
		playToTheEnd();
		assertEquals(before, title(play));
		// In single mode the ended track restarts on a new MediaPlayer, so the title stays the
		// same but the instance differs.
		assertNotSame(ended, player());
		assertTrue(player().isPlaying());

		// the mode is kept: a player opened later shows it
		PlayAct later = open(beta);
		// A PlayAct opened later reads the stored mode, so it starts with the single selector.
		assertEquals(DrawableResIds.playmode_repeate_single_selector, background(later, ViewId.playmode_button));
		later.findViewById(ViewId.playmode_button).performClick();
		assertEquals(0, AppContext.instancePrefs.getInt("playmode", 0));
		assertEquals(DrawableResIds.playmode_repeate_all_selector, background(later, ViewId.playmode_button));
	}

	@Test
	public void lockedControlsRefuseWithTheUnlockTip() throws Exception {
		PlayAct play = open(alpha);
		// action_right_two_container toggles the lock, confirms with a toast and swaps the lock
		// icon.
		String tip = play.getString(StringIds.action_unlock_tip);
		play.findViewById(ViewId.action_right_two_container).performClick();
		assertEquals(play.getString(StringIds.action_locked), toast());
		ImageView lock = (ImageView) play.findViewById(ViewId.title_action_right_two);
		assertEquals(DrawableResIds.title_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());

		int[] controls = { ViewId.play_button, ViewId.next_button, ViewId.pre_button, ViewId.playmode_button,
				ViewId.action_left_container, ViewId.action_right_container };
		// Each control must refuse with the unlock tip while locked. The toast shadow is reset
		// first, so an older tip can't satisfy the check.
		for (int id : controls) {
			ShadowToast.reset();
			play.findViewById(id).performClick();
			assertEquals(tip, toast());
		}
		ShadowToast.reset();
		SeekBar bar = (SeekBar) play.findViewById(ViewId.mProgress);
		drag(bar, 0.5f);
		assertEquals(tip, toast());
		ShadowToast.reset();
		// Only the key-down is sent, and that alone is expected to bring up the tip.
		play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(tip, toast());

		// None of the refused actions took effect: the same song is still near its start, the mode
		// is 0, no activity was started and the player is not finishing.
		assertEquals("Alpha.mp3", playing());
		assertEquals("Alpha", title(play));
		assertTrue(player().getCurrentPosition() < 1000);
		assertEquals(0, AppContext.instancePrefs.getInt("playmode", 0));
		assertNull(shadowOf(play).getNextStartedActivity());
		assertFalse(play.isFinishing());

		play.findViewById(ViewId.action_right_two_container).performClick();
		assertEquals(play.getString(StringIds.action_unlocked), toast());
		assertEquals(DrawableResIds.title_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());
		play.findViewById(ViewId.next_button).performClick();
		assertEquals("Beta", title(play));
	}

	@Test
	public void playlistReturnsTheChosenSongAndThePlayerPlaysIt() throws Exception {
		PlayAct play = open(alpha);
		// The playlist opens HomeAct for a result, and the test expects request code 1591.
		play.findViewById(ViewId.action_right_container).performClick();
		ShadowActivity.IntentForResult request = shadowOf(play).getNextStartedActivityForResult();
		assertEquals(HomeAct.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(1591, request.requestCode);

		HomeAct home = Robolectric.buildActivity(HomeAct.class, request.intent).setup().get();
		final ListView list = (ListView) home.findViewById(ViewId.listview);
		assertEquals(home.getString(StringIds.playlist), ((TextView) home.findViewById(ViewId.title_name)).getText().toString());
		Wait.until("playlist", () -> row(list, "Beta") != null);
		row(list, "Beta").findViewById(ViewId.left_container).performClick();
		assertTrue(home.isFinishing());

		// Robolectric does not route results between activities, so HomeAct's result code and
		// intent are passed to PlayAct by hand.
		shadowOf(play).receiveResult(request.intent, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
		assertEquals("Beta.mp3", playing());
		assertEquals("Beta", title(play));
		assertEquals("Beta", notifications(play).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	static View row(ListView list, String name) {
		// Scans only the children currently laid out and returns the first row whose left_title
		// equals name, or null.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(ViewId.left_title);
			if (t != null && t.getText().toString().equals(name))
				return list.getChildAt(i);
		}
		return null;
	}
}
