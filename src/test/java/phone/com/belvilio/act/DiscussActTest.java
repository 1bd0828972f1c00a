/*
 * Tests the comment screen as a user reaches it from a story page: ten comments per page with a
 * "more" row, pull to refresh, and posting while signed out. Posting while signed out goes either
 * through sign-in or anonymously. setUp stores one story, and open() builds EntryAct, taps its
 * discuss button and starts DiscussAct from the intent EntryAct fired. The helpers shift adapter
 * positions by one, because the list's first item is the pull header.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.res.IdRes;
import app.resource.ViewId;
import cn.bmob.v3.BmobUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;
import phone.com.belvilio.bean.Discuss;
import phone.com.belvilio.bean.Story;

@RunWith(RobolectricTestRunner.class)
public class DiscussActTest {
	/**
	 * Set by open(); story is set anew for each test by setUp.
	 */
	DiscussAct act;
	Story story;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		story = EntryActTest.addStory(0, 0);
	}

	/**
	 * Waiting for the objectId keeps comments stored in call order, which the newest-first
	 * assertions rely on.
	 */
	private static void addComment(String storyId, String text) {
		Discuss d = new Discuss();
		d.setStoryid(storyId);
		d.setContent(text);
		d.setUsername("tom");
		d.insertObject(RuntimeEnvironment.getApplication(), TestData.STORED);
		Wait.until("comment stored", () -> d.getObjectId() != null);
	}

	/** Opened from the story page, as a user gets there. */
	private void open() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // a phone's screen after a tap
		EntryAct.story = story;
		EntryAct entry = Robolectric.buildActivity(EntryAct.class).setup().get();
		((View) entry.findViewById(ViewId.entry_discuss_mode_left).getParent()).performClick();
		// DiscussAct is built from the very intent EntryAct started, so it gets what the story
		// page passes on.
		act = Robolectric.buildActivity(DiscussAct.class, shadowOf(entry).getNextStartedActivity()).setup().get();
		// loadingView going to GONE marks the end of the first load.
		Wait.until("comments loaded", () -> act.loadingView.getVisibility() == View.GONE);
		assertEquals("The Little Star", ((TextView) act.findViewById(ViewId.title_name)).getText().toString());
	}

	/**
	 * Position 0 is the first comment; the list adapter's item 0 is the pull header, hence the +1.
	 */
	private String comment(int position) {
		return ((Discuss) act.discussList.getAdapter().getItem(position + 1)).getContent();
	}

	private String shown(int position, int id) {
		// getChildAt indexes only visible children, so the first visible position is subtracted;
		// for example, position 0 with nothing scrolled is child 1. The row must be on screen.
		View row = act.discussList.getChildAt(position + 1 - act.discussList.getFirstVisiblePosition());
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private int rows() {
		return act.discussList.getAdapter().getCount() - 1; // less the pull header
	}

	/**
	 * Down and event times are the same and x is fixed at 10; only the action and y change between
	 * calls.
	 */
	private void touch(int action, float y) {
		act.discussList.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void commentsNewestFirstTenAtATimeMoreAndPull() {
		// Twelve comments c1 to c12, plus one on another story that must not appear.
		for (int i = 1; i <= 12; i++)
			addComment(story.getObjectId(), "c" + i);
		addComment("another-story", "elsewhere");
		open();
		assertEquals(11, rows()); // ten comments and the "more" row
		// Newest first: the first page runs from c12 down to c3, ten comments.
		assertEquals("c12", comment(0));
		assertEquals("c3", comment(9));
		assertEquals("c12", shown(0, ViewId.comment));

		// act.adapter has no pull header, so its index 10 is the eleventh row, the "more" row;
		// clicking that view asks for the next page.
		act.adapter.getView(10, null, act.discussList).performClick();
		// Twelve rows means all twelve comments, with no "more" row left.
		Wait.until("next page", () -> rows() == 12);
		assertEquals("c1", comment(11)); // all shown: no "more" row left

		addComment(story.getObjectId(), "c13");
		// A long downward drag from the top of the list, then a release, starts a refresh.
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(MotionEvent.ACTION_MOVE, 20);
		touch(MotionEvent.ACTION_MOVE, 1500);
		touch(MotionEvent.ACTION_UP, 1500);
		// The refresh reloads the first page: c13 on top, ten comments plus "more" makes 11 rows
		// again.
		Wait.until("refreshed", () -> "c13".equals(comment(0)));
		assertEquals(11, rows());
	}

	@Test
	public void postingChecksTextThenSignsInOrPostsAnonymously() throws Exception {
		// The account exists but is signed out before the screen opens, so posting must ask how to
		// go on.
		BmobUser user = new BmobUser();
		user.setUsername("mia");
		user.setPassword("secret1");
		user.signUp(RuntimeEnvironment.getApplication(), TestData.STORED);
		Wait.until("signed up", () -> BmobUser.getCurrentUser(RuntimeEnvironment.getApplication()) != null);
		BmobUser.logOut(RuntimeEnvironment.getApplication());
		open();
		assertEquals(0, rows());

		act.inputButton.performClick();
		assertEquals(View.VISIBLE, act.inputPanel.getVisibility());
		act.contentEdit.setText("   ");
		// Blank text is refused with a toast before any dialog appears.
		act.okButton.performClick();
		assertEquals("内容不能为空", EntryActTest.toast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Signed out: sign in first, through the user center, then the comment goes out.
		act.contentEdit.setText("Lovely song");
		act.okButton.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Log in to comment, or comment anonymously?", shadowOf(ask).getMessage().toString());
		// The positive button chooses sign-in and starts UserCenterAct.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent login = shadowOf(act).getNextStartedActivity();
		assertEquals(UserCenterAct.class.getName(), login.getComponent().getClassName());
		// A cancelled result shows a login-failed dialog; the same ask dialog is then used again
		// to retry.
		shadowOf(act).receiveResult(login, Activity.RESULT_CANCELED, null); // back without signing in
		assertEquals("Login failed", ((TextView) ShadowDialog.getLatestDialog().findViewById(IdRes.msg)).getText().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		login = shadowOf(act).getNextStartedActivity();
		// The real sign-in screen is built from the started intent, and its result intent is
		// handed back to the comment screen.
		UserCenterAct center = Robolectric.buildActivity(UserCenterAct.class, login).setup().get();
		((TextView) center.findViewById(ViewId.email_edit)).setText("mia");
		((TextView) center.findViewById(ViewId.pwd_edit)).setText("secret1");
		center.findViewById(ViewId.login_button).performClick();
		Wait.until("signed in", center::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
		shadowOf(act).receiveResult(login, Activity.RESULT_OK, shadowOf(center).getResultIntent());
		// After the OK result, the comment goes out under the signed-in name and the input is
		// cleared.
		Wait.until("posted", () -> rows() == 1);
		assertEquals("mia", shown(0, ViewId.username));
		assertEquals("", act.contentEdit.getText().toString());

		// Signed out again: post anonymously.
		BmobUser.logOut(act);
		act.inputButton.performClick();
		act.contentEdit.setText("Again");
		act.okButton.performClick();
		// The negative button posts without signing in.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Wait.until("posted anonymously", () -> rows() == 2);
		assertEquals("Again", comment(0));
		assertEquals("Anonymous user", shown(0, ViewId.username));

		// Each of the two posts raised the stored story's comment count by one.
		assertEquals(2, EntryActTest.stored(story).getDiscuss_num());
	}
}
