/*
 * Covers registration in RegUsernameAct, opened from the register button of UserCenterAct, and
 * reuses the typing, toast and dialog helpers of UserCenterActTest. setUp signs up one account so
 * that a taken name and a taken email can be tried. The test goes through the form's validation
 * toasts, the two conflicts shown in the waiting dialog and a successful sign-up. It then resumes
 * the account screen to see the new user signed in.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.com.belvilio.act.UserCenterActTest.dialogAfter;
import static phone.com.belvilio.act.UserCenterActTest.s;
import static phone.com.belvilio.act.UserCenterActTest.toastAfter;

import android.content.Intent;
import android.view.View;

import cn.bmob.v3.BmobUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.resource.StringIds;
import app.resource.ViewId;
import phone.com.belvilio.TestData;

@RunWith(RobolectricTestRunner.class)
public class RegUsernameActTest {
	private RegUsernameAct a;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		UserCenterActTest.signUp("alice", "secret1", "alice@example.com");
	}

	private void fill(String name, String pwd, String again, String email) {
		UserCenterActTest.type(a, ViewId.username_edit, name);
		UserCenterActTest.type(a, ViewId.pwd_1_edit, pwd);
		UserCenterActTest.type(a, ViewId.pwd_2_edit, again);
		UserCenterActTest.type(a, ViewId.email_edit, email);
	}

	@Test
	public void registerChecksTakenNameOrEmailThenSignUp() {
		ActivityController<UserCenterAct> centerController = Robolectric.buildActivity(UserCenterAct.class).setup();
		UserCenterAct center = centerController.get();
		center.findViewById(ViewId.reg_button).performClick();
		// The center screen is paused before registration starts, so the resume() at the end runs
		// its onResume again, which the last check relies on.
		centerController.pause();
		Intent started = shadowOf(center).getNextStartedActivity();
		assertEquals(RegUsernameAct.class.getName(), started.getComponent().getClassName());
		a = Robolectric.buildActivity(RegUsernameAct.class, started).setup().get();
		View reg = a.findViewById(ViewId.register_summit);

		// Each row holds name, password, repeat, email and the expected toast, with one field
		// wrong per row. For example, "abc" has valid characters but is too short.
		Object[][] refused = {
				{ "", "secret2", "secret2", "bob@example.com", StringIds.user_center_login_username_cannot_null },
				{ "bob", "secret2", "", "bob@example.com", StringIds.user_center_reg_pw_cannot_null },
				{ "bob", "!!!!!!!", "!!!!!!!", "bob@example.com", StringIds.user_center_reg_pw_format_error },
				{ "bob", "abc", "abc", "bob@example.com", StringIds.user_center_login_pwd_num_error },
				{ "bob", "secret2", "secret3", "bob@example.com", StringIds.user_center_reg_pw_not_same },
				{ "bob", "secret2", "secret2", "", StringIds.user_center_login_email_cannot_null },
				{ "bob", "secret2", "secret2", "bob@", StringIds.user_center_login_email_format_error } };
		for (Object[] r : refused) {
			// fill rewrites all four fields every time, so nothing from an earlier row carries
			// over.
			fill((String) r[0], (String) r[1], (String) r[2], (String) r[3]);
			assertEquals(s((Integer) r[4]), toastAfter(reg));
		}

		fill("alice", "secret2", "secret2", "bob@example.com");
		dialogAfter(reg, StringIds.user_center_login_username_registed);
		// After a taken name is reported, the submit button must be clickable again for the next
		// try.
		assertTrue(reg.isClickable());
		fill("bob", "secret2", "secret2", "alice@example.com");
		dialogAfter(reg, StringIds.user_center_login_email_registed);
		assertFalse(a.isFinishing());

		fill("bob", "secret2", "secret2", "bob@example.com");
		dialogAfter(reg, StringIds.user_center_login_register_success);
		// Success finishes the screen and leaves the new account as the current BmobUser.
		assertTrue(a.isFinishing());
		assertEquals("bob", BmobUser.getCurrentUser(a).getUsername());
		// back on the account screen, the new user shows as signed in
		centerController.resume();
		assertEquals(View.VISIBLE, center.findViewById(ViewId.userinfo_content).getVisibility());
	}
}
