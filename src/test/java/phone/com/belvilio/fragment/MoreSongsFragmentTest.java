package phone.com.belvilio.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.resource.StringIds;
import app.resource.ViewId;
import cn.bmob.v3.BmobObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.act.MainActivity;
import phone.com.belvilio.adapter.SongListAdapter2;
import phone.com.belvilio.view.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class MoreSongsFragmentTest {
	@Before
	public void setUp() throws Exception {
		TestData.reset();
	}

	/** Starts the app and gives its online list once it shows the given number of rows. */
	public static ListView start(int rows) {
		MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		ListView list = (ListView) act.findViewById(ViewId.listview);
		// The count includes the pull header, so it is rows + 1. For example, three songs make two
		// rows and a count of 3.
		Wait.until("the online list", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
		return list;
	}

	/** The shown cell (left or right container) of the song, or null. */
	public static View cell(ListView list, String name) {
		// Only rows that are laid out are searched, so a song scrolled out of view gives null.
		for (int i = 0; i < list.getChildCount(); i++)
			for (int side = 0; side < 2; side++) {
				View box = list.getChildAt(i).findViewById(side == 0 ? ViewId.left_container : ViewId.right_container);
				// An odd last song leaves the right container hidden, so a stale title there is
				// not matched.
				if (box != null && box.getVisibility() == View.VISIBLE && name.equals(text(box, side == 0 ? ViewId.left_title : ViewId.right_title)))
					return box;
			}
		return null;
	}

	/** The drawable of the cell's action button. */
	public static int action(View cell) {
		ImageView icon = (ImageView) cell.findViewById(cell.getId() == ViewId.right_container ? ViewId.right_action : ViewId.left_action);
		// getCreatedFromResId gives the resource the drawable came from, which the tests compare
		// with DrawableResIds.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	/** Pulls the list down past its header and lets go, as a finger does. */
	public static void pull(ListView list) {
		// y goes 10, 310, 1510, and the finger lifts at 1510.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 300 }, { MotionEvent.ACTION_MOVE, 1500 },
				{ MotionEvent.ACTION_UP, 1500 } })
			list.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, 10 + e[1], 0));
	}

	/** The phone's active network becomes a connected one of the given type, or none. */
	public static void network(Integer type) {
		Context app = RuntimeEnvironment.getApplication();
		// A null type leaves no active network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		// The app learns of the change only through this broadcast.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The left and right song names of row n as the list's adapter builds it (row 0 is the pull header). */
	private static String row(ListView list, int n) {
		// Without a convertView, getView builds a fresh row, so the check also works for rows that
		// are not on screen.
		View row = list.getAdapter().getView(n, null, list);
		return text(row, ViewId.left_title) + (row.findViewById(ViewId.right_container).getVisibility() == View.VISIBLE ? "," + text(row, ViewId.right_title) : "");
	}

	@Test
	public void publicSongsByTopValueInTwoCellRowsRefreshedByPullAndReconnect() {
		// The songs are added out of order, so the rows show ordering by the second argument, 3,
		// 2, 1, rather than insertion order.
		TestData.addSong("low", 1, 1000);
		TestData.addSong("high", 3, 1000);
		TestData.addSong("mid", 2, 1000);
		ListView list = start(2);
		assertEquals("high,mid", row(list, 1));
		assertEquals("low", row(list, 2));
		SongListAdapter2 adapter = (SongListAdapter2) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		adapter.setSongs(adapter.getSongs()); // the same list handed back keeps its songs
		assertEquals(2, adapter.getCount());

		// a parent taking the pull sends a cancel: the header closes again
		PullToRefreshListView pulled = (PullToRefreshListView) list;
		// The header's top padding when closed; after the cancel it must be the same again.
		int closed = pulled.headerLayout.getPaddingTop();
		for (int a : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL })
			list.onTouchEvent(MotionEvent.obtain(0, 0, a, 10, a == MotionEvent.ACTION_DOWN ? 10 : 1510, 0));
		assertEquals(closed, pulled.headerLayout.getPaddingTop());

		TestData.addSong("top", 9, 1000);
		pull(list);
		Wait.until("the pulled song", () -> cell(list, "top") != null);
		// top, with 9, now leads, so row 1 becomes "top,high".
		assertEquals("top,high", row(list, 1));

		TestData.addSong("new", 10, 1000);
		// Dropping the network and then restoring it makes the list reload; new, with 10, goes
		// first.
		network(null);
		network(ConnectivityManager.TYPE_MOBILE);
		Wait.until("the song after reconnecting", () -> cell(list, "new") != null);
		assertEquals("new,top", row(list, 1));
	}

	/** A row of the Song table the backend can't read back, as a busy server fails a query. */
	static class Song extends BmobObject {
		static boolean unreadable;
		boolean is_public = true;

		Song() {
			// Reads build new instances, so while the flag is set every read of this row throws.
			if (unreadable)
				throw new IllegalStateException("busy");
		}
	}

	@Test
	public void failedQueryShowsBusyToast() {
		// The insert also builds an instance, so it must run before the flag is set.
		new Song().insertObject(RuntimeEnvironment.getApplication(), TestData.STORED);
		Song.unreadable = true;
		try {
			MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
			Wait.until("the toast", () -> ShadowToast.getLatestToast() != null);
			assertEquals(act.getString(StringIds.current_is_service_is_busy), text(ShadowToast.getLatestToast().getView(), ViewId.toast_text));
			// The loading view is hidden even though the query failed.
			assertEquals(View.GONE, act.findViewById(ViewId.loading).getVisibility());
		} finally {
			// The flag and the stored row are static, so both are reset here, or later tests would
			// fail on read.
			Song.unreadable = false;
			BmobObject.clearStore();
		}
	}
}
