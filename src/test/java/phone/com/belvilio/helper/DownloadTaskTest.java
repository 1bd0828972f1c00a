/*
 * Robolectric tests of song downloads served by the test file server, followed through the online
 * and downloaded lists. They cover the off-Wi-Fi confirmation, the pause icon turning to play,
 * pausing and resuming, and resuming after a simulated restart. They also cover deleting a song
 * while its download starts, an empty server answer, and a song with no cover or file extension.
 * setUp clears the shared AppConfig tasks and songs. waitFor polls until a cell shows a given
 * action icon, and assertServed compares the saved mp3 byte for byte with what the server serves.
 * saved reads the completed size stored for a download.
 */
package phone.com.belvilio.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.com.belvilio.fragment.MoreSongsFragmentTest.action;
import static phone.com.belvilio.fragment.MoreSongsFragmentTest.cell;
import static phone.com.belvilio.fragment.MoreSongsFragmentTest.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.ListView;

import cn.bmob.v3.datatype.BmobFile;

import app.resource.DrawableResIds;
import app.resource.StringIds;
import app.resource.ViewId;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.belvilio.mmutils.AppContext;

import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.c.DownloadInfoDao;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.fragment.HomeFragmentTest;
import phone.com.belvilio.fragment.MoreSongsFragmentTest;
import phone.com.belvilio.view.ProgressView;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
	@Before
	public void setUp() throws Exception {
		TestData.reset();
		AppConfig.downloadTasks.clear();
		AppConfig.songs = new ArrayList<Song>();
	}

	private static void waitFor(ListView list, String name, int icon) {
		// The icon id is put in the message so a timeout tells which state was expected.
		Wait.until(name + " to show action " + icon, () -> cell(list, name) != null && action(cell(list, name)) == icon);
	}

	private static void assertServed(String name, int size) throws Exception {
		// The file name is the song name plus ".mp3", and its bytes must equal
		// TestData.bytes(size), the bytes the server serves for that size.
		assertArrayEquals(TestData.bytes(size), Files.readAllBytes(new File(AppConfig.downloadDir, name + ".mp3").toPath()));
	}

	/** The bytes the saved download_info row counts as done. */
	private static int saved(Activity act, String url) {
		DownloadInfoDao dao = new DownloadInfoDao(act, true);
		// Only the first thread row for the URL is read, so a row must already be saved.
		int done = dao.getThreads(url).get(0).getCompleteSize();
		dao.close();
		return done;
	}

	@Test
	public void offWifiAsksFirstThenBothListsFollowToTheWholeFile() throws Exception {
		int size = 671089; // the smallest size whose last ratio in float arithmetic is 99.99999
		TestData.addSong("big", 1, size);
		TestData.server.chunkDelayMillis = 20; // 3 s at least
		// This test sets no Wi-Fi network, so the tap below asks for confirmation before
		// downloading.
		ListView online = start(1);
		Activity act = (Activity) online.getContext();
		cell(online, "big").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(act.getString(StringIds.comfirm_to_download_without_wifi), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// the downloaded list opened meanwhile reads the song half done and follows the broadcasts
		ListView downloaded = HomeFragmentTest.openDownloaded(act);
		// The pause icon shows while bytes are still arriving, and the play icon once the whole
		// file is in.
		waitFor(downloaded, "big", DrawableResIds.download_action_pause);
		waitFor(downloaded, "big", DrawableResIds.download_action_play);
		// The online tab must reach the play icon too, without a reload.
		act.findViewById(ViewId.action_two).performClick();
		waitFor(online, "big", DrawableResIds.download_action_play);
		assertServed("big", size);
	}

	@Test
	public void pausedDownloadStopsGrowingAndResumesToTheWholeFile() throws Exception {
		MoreSongsFragmentTest.network(ConnectivityManager.TYPE_WIFI);
		Song song = TestData.addSong("slow", 1, 400000);
		TestData.server.chunkDelayMillis = 20;
		ListView online = start(1);
		cell(online, "slow").performClick(); // on Wi-Fi without asking
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		waitFor(online, "slow", DrawableResIds.download_action_pause);
		ProgressView shade = (ProgressView) cell(online, "slow").findViewById(ViewId.left_progress);
		// The flag is cleared first, so the wait only passes on a redraw caused by later progress.
		shadowOf(shade).clearWasInvalidated();
		Wait.until("the progress shading redrawn", () -> shadowOf(shade).wasInvalidated());

		// Tapping a running download pauses it, and the cell offers the download again.
		cell(online, "slow").performClick();
		waitFor(online, "slow", DrawableResIds.download_action_download);
		Activity act = (Activity) online.getContext();
		Wait.idleFor(300);
		int paused = saved(act, song.getMp3_url().getFileUrl());
		// Two reads 300 ms apart must match, so nothing is saved after the pause, and the saved
		// count stays below the whole file.
		Wait.idleFor(300);
		assertEquals(paused, saved(act, song.getMp3_url().getFileUrl()));
		assertTrue(paused < 400000);

		// With no delay per chunk, the resumed download finishes quickly.
		TestData.server.chunkDelayMillis = 0;
		cell(online, "slow").performClick();
		waitFor(online, "slow", DrawableResIds.download_action_play);
		assertServed("slow", 400000);
	}

	@Test
	public void downloadPausedBeforeARestartResumesToTheWholeFile() throws Exception {
		MoreSongsFragmentTest.network(ConnectivityManager.TYPE_WIFI);
		TestData.addSong("later", 1, 400000);
		TestData.server.chunkDelayMillis = 20;
		ListView online = start(1);
		cell(online, "later").performClick();
		waitFor(online, "later", DrawableResIds.download_action_pause);
		cell(online, "later").performClick();
		// Gives the pause time to settle before the in-memory state is dropped.
		Wait.idleFor(300);

		// a new process knows no task and no song: only the saved rows
		AppConfig.downloadTasks.clear();
		AppConfig.songs = new ArrayList<Song>();
		TestData.server.chunkDelayMillis = 0;
		ListView again = start(1);
		// Only the saved rows remain, and they describe an unfinished file, so the cell shows the
		// download icon rather than play.
		waitFor(again, "later", DrawableResIds.download_action_download);
		cell(again, "later").performClick();
		waitFor(again, "later", DrawableResIds.download_action_play);
		assertServed("later", 400000);
	}

	/** Starts the song's download and deletes the song before the download's planner gets the database. */
	private static void downloadThenDeleteAtOnce(ListView list, String name) {
		// The click, the delete and its confirmation all run while AppContext.lock is held; idling
		// 100 ms inside lets the delete's main-looper work finish first.
		synchronized (AppContext.lock) {
			cell(list, name).performClick();
			cell(list, name).findViewById(ViewId.left_delete).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Wait.idleFor(100);
		}
		Wait.idleFor(500); // the planner sizes the file and reports its start
	}

	@Test
	public void songDeletedWhileItsDownloadStartsLeavesBothListsWorking() throws Exception {
		MoreSongsFragmentTest.network(ConnectivityManager.TYPE_WIFI);
		SongDao dao = new SongDao(RuntimeEnvironment.getApplication(), false); // both begun before, at 0 %
		// Saving both songs in the song database before start also puts them in the downloaded
		// list, where "second" is deleted later.
		dao.saveSong(TestData.addSong("first", 2, 1000));
		dao.saveSong(TestData.addSong("second", 1, 1000));
		dao.close();
		ListView online = start(1);
		downloadThenDeleteAtOnce(online, "first");
		// After the delete, the online cell is back to the download icon instead of showing a
		// download in progress.
		assertEquals(DrawableResIds.download_action_download, action(cell(online, "first")));

		ListView downloaded = HomeFragmentTest.openDownloaded((Activity) online.getContext());
		downloadThenDeleteAtOnce(downloaded, "second");
		assertNull(cell(downloaded, "second"));
	}

	@Test
	public void emptyAnswerFailsTheDownloadWhichCompletesOnceTheFileIsServed() throws Exception {
		MoreSongsFragmentTest.network(ConnectivityManager.TYPE_WIFI);
		TestData.addSong("late", 1, 5000);
		TestData.server.put("/files/late.mp3", new byte[0]); // no bytes on the file server yet
		ListView online = start(1);
		cell(online, "late").performClick();
		// Waits for the toast with exactly this text, raised when the server answers with no
		// bytes.
		Wait.until("the failure toast", () -> ShadowToast.showedToast("下载失败"));
		waitFor(online, "late", DrawableResIds.download_action_download);

		// Serving the full 5000 bytes at the same path lets a second tap complete.
		TestData.server.put("/files/late.mp3", TestData.bytes(5000));
		cell(online, "late").performClick();
		waitFor(online, "late", DrawableResIds.download_action_play);
		assertServed("late", 5000);
	}

	@Test
	public void songWithoutCoverOrFileExtensionDownloadsIntoBothLists() throws Exception {
		MoreSongsFragmentTest.network(ConnectivityManager.TYPE_WIFI);
		Song bare = new Song(false);
		// The file name carries no extension, and server.put returns the URL the song's file
		// points to.
		bare.setMp3_url(new BmobFile("bare", TestData.server.put("/files/bare", TestData.bytes(3000))));
		bare.setIs_public(true);
		bare.insertObject(RuntimeEnvironment.getApplication(), TestData.STORED);
		ListView online = start(1);
		cell(online, "bare").performClick();
		waitFor(online, "bare", DrawableResIds.download_action_play);

		// the app started again finds the song downloaded, in both lists
		ListView again = start(1);
		assertEquals(DrawableResIds.download_action_play, action(cell(again, "bare")));
		waitFor(HomeFragmentTest.openDownloaded((Activity) again.getContext()), "bare", DrawableResIds.download_action_play);
	}
}
