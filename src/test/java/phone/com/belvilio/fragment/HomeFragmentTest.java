/*
 * Robolectric tests of the downloaded-songs tab, reached through the bottom bar and driven
 * alongside the online list with the helpers of MoreSongsFragmentTest. Before each test, setUp
 * resets the test data and the shared AppConfig state. openDownloaded then opens the tab and waits
 * until its loading view is hidden. The first test covers the empty view, pull-to-refresh and
 * handing the adapter its own list. The second downloads from the online list, then deletes each
 * song after a confirmation dialog, checking the file, the database row, the list row and the
 * online cell's icon.
 */
package phone.com.belvilio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static phone.com.belvilio.fragment.MoreSongsFragmentTest.action;
import static phone.com.belvilio.fragment.MoreSongsFragmentTest.cell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import app.resource.DrawableResIds;
import app.resource.StringIds;
import app.resource.ViewId;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.adapter.SongListAdapter;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.c.SongDao;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
	@Before
	public void setUp() throws Exception {
		TestData.reset();
		// AppConfig.downloadTasks and AppConfig.songs are reached through the class, so they
		// outlive one test's activity; without this, one test's tasks or songs would carry into
		// the next.
		AppConfig.downloadTasks.clear();
		AppConfig.songs = new ArrayList<Song>(); // as a new process starts
	}

	/** Clicks the bottom bar's tab of downloaded songs and gives its list once loaded. */
	public static ListView openDownloaded(Activity act) {
		act.findViewById(ViewId.action_three).performClick();
		// Lets the tab's posted work run for half a second before polling starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// The loading view is looked up beside nodata, so the wait ends only when that tab's own
		// load has finished.
		Wait.until("the downloaded list", () -> act.findViewById(ViewId.nodata) != null
				&& ((View) act.findViewById(ViewId.nodata).getParent()).findViewById(ViewId.loading).getVisibility() == View.GONE);
		// The list is taken from nodata's parent rather than the activity, because the online list
		// uses the same ViewId.listview and act.findViewById would find that one.
		return (ListView) ((View) act.findViewById(ViewId.nodata).getParent()).findViewById(ViewId.listview);
	}

	@Test
	public void downloadedListShowsDatabaseSongsOrEmptyViewAndRefreshesOnPull() throws Exception {
		// start(0) waits for an adapter count of 1, the pull header alone, since no songs are
		// stored yet.
		Activity act = (Activity) MoreSongsFragmentTest.start(0).getContext();
		ListView list = openDownloaded(act);
		View nodata = act.findViewById(ViewId.nodata);
		assertEquals(View.VISIBLE, nodata.getVisibility());

		// The last argument is the file size in bytes, the same size that assertServed in
		// DownloadTaskTest reads back as TestData.bytes(size).
		TestData.addDownloadedSong("lullaby", 1, 2000);
		// The pull re-reads the stored songs, so the song added after the tab first loaded appears
		// without reopening it.
		MoreSongsFragmentTest.pull(list);
		Wait.until("the downloaded song", () -> cell(list, "lullaby") != null);
		// The play icon is what a finished download shows; the nodata view must hide once there is
		// a row.
		assertEquals(DrawableResIds.download_action_play, action(cell(list, "lullaby")));
		assertEquals(View.GONE, nodata.getVisibility());

		// a later update handing the adapter the list it already shows keeps the songs
		SongListAdapter adapter = (SongListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		adapter.setSongs(AppConfig.songs);
		assertEquals(1, adapter.getCount());
	}

	@Test
	public void afterAnOnlineReloadDownloadsShowAndDeletingAsksThenRemovesFileRowAndListItem() throws Exception {
		// On Wi-Fi a tap starts a download without the confirmation dialog, so clicking "bingo"
		// below begins it at once.
		MoreSongsFragmentTest.network(ConnectivityManager.TYPE_WIFI);
		TestData.addDownloadedSong("lullaby", 1, 2000);
		TestData.addSong("bingo", 2, 2000);
		// Both songs share one row, left and right cell, so one row is awaited: adapter count 2
		// with the header.
		ListView online = MoreSongsFragmentTest.start(1);
		// the first online list already knows the song is downloaded
		assertEquals(DrawableResIds.download_action_play, action(cell(online, "lullaby")));
		Activity act = (Activity) online.getContext();
		ListView list = openDownloaded(act);
		Wait.until("the downloaded song", () -> cell(list, "lullaby") != null);

		// the online list reloads, then a song is downloaded: the tab still follows
		act.findViewById(ViewId.action_two).performClick();
		TestData.addSong("twinkle", 3, 2000);
		MoreSongsFragmentTest.pull(online);
		// Seeing "twinkle" proves the reload finished, with three songs now in two rows, before
		// "bingo" is tapped.
		Wait.until("the reloaded list", () -> cell(online, "twinkle") != null);
		cell(online, "bingo").performClick();
		act.findViewById(ViewId.action_three).performClick();
		// The downloaded list, opened before the reload, must still receive the new song and reach
		// the play icon.
		Wait.until("the new download", () -> cell(list, "bingo") != null
				&& action(cell(list, "bingo")) == DrawableResIds.download_action_play);

		cell(list, "lullaby").findViewById(ViewId.left_delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Deleting first asks for confirmation with this message; nothing is removed until the
		// positive button is pressed.
		assertEquals(act.getString(StringIds.comfirm_to_delete_song), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.until("the row to go", () -> cell(list, "lullaby") == null);
		// The downloaded file lives in AppConfig.downloadDir as the song name plus ".mp3".
		assertFalse(new File(AppConfig.downloadDir, "lullaby.mp3").exists());
		SongDao dao = new SongDao(act, true);
		// Only "bingo" stays in the song database after "lullaby" is deleted.
		assertEquals(1, dao.getAllSongs().size());
		dao.close();
		cell(list, "bingo").findViewById(ViewId.left_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.until("the last row to go", () -> cell(list, "bingo") == null);
		// Deleting the last row brings the empty view back.
		assertEquals(View.VISIBLE, act.findViewById(ViewId.nodata).getVisibility());

		act.findViewById(ViewId.action_two).performClick();
		// With its file and row gone, the online cell falls back from play to the download icon.
		Wait.until("the online cell to offer the download again",
				() -> cell(online, "lullaby") != null && action(cell(online, "lullaby")) == DrawableResIds.download_action_download);
	}
}
