/*
 * Tests login and logout in UserCenterAct and supplies the static helpers that RegUsernameActTest
 * also uses. signUp creates an account through BmobUser, waits on Wait.until for the listener,
 * then signs out. toastAfter and dialogAfter click a view and read the IconToast text or
 * WaitingDialog message that follows. Field checks answer with a toast at once, while server
 * answers arrive later in a dialog, so those are polled.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.InsertListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resource.StringIds;
import app.resource.ViewId;
import phone.com.belvilio.TestData;
import phone.com.belvilio.Wait;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActTest {

	/** Signs up a user as RegUsernameAct does, then signs out again. */
	static void signUp(String name, String pwd, String email) {
		BmobUser u = new BmobUser();
		u.setUsername(name);
		u.setPassword(pwd);
		u.setEmail(email);
		// A one-element array lets the anonymous listener set a flag that the lambda below reads.
		// onFailure throws an AssertionError carrying the error text.
		final boolean[] done = new boolean[1];
		u.signUp(RuntimeEnvironment.getApplication(), new InsertListener() {
			public void onSuccess() {
				done[0] = true;
			}

			public void onFailure(String error) {
				throw new AssertionError(error);
			}
		});
		Wait.until("sign-up", () -> done[0]);
		// Logging out keeps the account but leaves no current user, so each test starts signed
		// out.
		BmobUser.logOut(RuntimeEnvironment.getApplication());
	}

	static String s(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Clicks and gives the text of the IconToast it shows. */
	static String toastAfter(View button) {
		// Resetting first means the latest toast can only come from this click. If the click
		// showed none, getLatestToast gives null and the call fails.
		ShadowToast.reset();
		button.performClick();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewId.toast_text)).getText().toString();
	}

	/** Clicks and waits until the WaitingDialog shows the given message. */
	static void dialogAfter(View button, int msgId) {
		button.performClick();
		// Polls because the reply arrives later. It compares the latest showing dialog's msg text
		// with the resolved string.
		Wait.until(s(msgId), () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && s(msgId).equals(((TextView) d.findViewById(ViewId.msg)).getText().toString());
		});
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		signUp("alice", "secret1", "alice@example.com");
	}

	@Test
	public void loginChecksWrongAndRightLoginThenLogout() {
		UserCenterAct a = Robolectric.buildActivity(UserCenterAct.class).setup().get();
		View login = a.findViewById(ViewId.login_button);
		assertEquals(s(StringIds.user_center_login_username_cannot_null), toastAfter(login));
		// The login name is typed into email_edit, and the right password logs in with it below.
		type(a, ViewId.email_edit, "alice");
		assertEquals(s(StringIds.user_center_login_pwd_cannot_null), toastAfter(login));
		type(a, ViewId.pwd_edit, "!!!!!!!");
		// A password of invalid characters is refused for format, and "abc" for being too short.
		assertEquals(s(StringIds.user_center_login_pwd_format_error), toastAfter(login));
		type(a, ViewId.pwd_edit, "abc");
		assertEquals(s(StringIds.user_center_login_pwd_num_error), toastAfter(login));

		type(a, ViewId.pwd_edit, "wrong12");
		dialogAfter(login, StringIds.user_center_login_username_or_password_error);
		assertNull(BmobUser.getCurrentUser(a));
		// A wrong password must leave no current user and the button clickable again.
		assertTrue(login.isClickable());

		type(a, ViewId.pwd_edit, "secret1");
		dialogAfter(login, StringIds.user_center_login_login_success);
		assertEquals(View.VISIBLE, a.findViewById(ViewId.userinfo_content).getVisibility());
		assertEquals(View.GONE, a.findViewById(ViewId.login_content).getVisibility());
		assertEquals("alice", ((TextView) a.findViewById(ViewId.user_name_edit)).getText().toString());

		a.findViewById(ViewId.logout_button).performClick();
		assertNull(BmobUser.getCurrentUser(a));
		assertEquals(View.VISIBLE, a.findViewById(ViewId.login_content).getVisibility());
		assertEquals(View.GONE, a.findViewById(ViewId.userinfo_content).getVisibility());
	}

	@Test
	public void loginOpenedFromDiscussionReturnsToIt() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), UserCenterAct.class);
		// With shouldGoBackToDiscuss set, a successful login finishes with RESULT_OK and
		// login_success set to true.
		it.putExtra("shouldGoBackToDiscuss", true);
		UserCenterAct a = Robolectric.buildActivity(UserCenterAct.class, it).setup().get();
		type(a, ViewId.email_edit, "alice");
		type(a, ViewId.pwd_edit, "secret1");
		a.findViewById(ViewId.login_button).performClick();
		Wait.until("finish", a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("login_success", false));
		assertEquals("alice", BmobUser.getCurrentUser(a).getUsername());
	}
}
