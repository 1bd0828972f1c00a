/*
 * Tests the reset-password screen, reached through the user center's forgot-password link. setUp
 * stores an account with an email address. An empty email address and a malformed one are each
 * refused with their toast. An unknown address brings a dialog, leaves the button usable and keeps
 * the screen open. A registered address brings the sent dialog and closes the screen. The typing,
 * toast and dialog helpers come from UserCenterActTest.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.com.belvilio.act.UserCenterActTest.dialogAfter;
import static phone.com.belvilio.act.UserCenterActTest.s;
import static phone.com.belvilio.act.UserCenterActTest.toastAfter;
import static phone.com.belvilio.act.UserCenterActTest.type;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource.StringIds;
import app.resource.ViewId;
import phone.com.belvilio.TestData;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActTest {

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		UserCenterActTest.signUp("alice", "secret1", "alice@example.com");
	}

	@Test
	public void resetRefusesBadEmailThenSendsForKnownOne() {
		UserCenterAct center = Robolectric.buildActivity(UserCenterAct.class).setup().get();
		center.findViewById(ViewId.forget_pwd).performClick();
		Intent started = shadowOf(center).getNextStartedActivity();
		assertEquals(ForgetPasswordAct.class.getName(), started.getComponent().getClassName());
		// Built from the intent the user center started, as the app opens it.
		ForgetPasswordAct a = Robolectric.buildActivity(ForgetPasswordAct.class, started).setup().get();
		View send = a.findViewById(ViewId.register_button);

		assertEquals(s(StringIds.user_center_login_email_cannot_null), toastAfter(send));
		type(a, ViewId.phone_number_edit, "alice@");
		assertEquals(s(StringIds.user_center_login_email_format_error), toastAfter(send));

		type(a, ViewId.phone_number_edit, "nobody@example.com");
		dialogAfter(send, StringIds.user_center_email_not_register);
		// After the unknown-address reply the button is clickable again, so another address can be
		// tried.
		assertTrue(send.isClickable());
		assertFalse(a.isFinishing());

		type(a, ViewId.phone_number_edit, "alice@example.com");
		dialogAfter(send, StringIds.user_center_certificate_email_sent);
		assertTrue(a.isFinishing());
	}
}
