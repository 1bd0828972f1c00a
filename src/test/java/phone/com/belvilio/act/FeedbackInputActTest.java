/*
 * Tests the feedback form. Each bad input is refused with its own toast and nothing is stored.
 * Good input is stored twice: signed out with no user fields, then signed in with the user's id
 * and name. send types both fields and taps the title bar's send text. stored counts matching rows
 * through a real query. waitForSuccess waits for the success dialog.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.InsertListener;

import java.util.List;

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
import phone.com.belvilio.bean.Feedback;

@RunWith(RobolectricTestRunner.class)
public class FeedbackInputActTest {
	FeedbackInputAct act;

	@Before
	public void setUp() throws Exception {
		TestData.reset();
		// Signed out before the screen is built, so the first good post carries no user.
		BmobUser.logOut(RuntimeEnvironment.getApplication());
		act = Robolectric.buildActivity(FeedbackInputAct.class).setup().get();
	}

	static String s(int id) {
		// Expected texts come from the app's own string resources, so the assertions follow
		// whatever strings they hold.
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Types the inputs, taps the title bar's send text and gives the IconToast's text. */
	String send(String content, String contact) {
		((TextView) act.findViewById(ViewId.feedback_content)).setText(content);
		((TextView) act.findViewById(ViewId.feedback_contact)).setText(contact);
		// The reset lets a null result mean this send showed no toast; success shows a dialog
		// instead.
		ShadowToast.reset();
		act.findViewById(ViewId.action_right_container).performClick();
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewId.toast_text)).getText().toString();
	}

	/** The number of stored Feedback rows with these field/value pairs, read through a query. */
	static int stored(String... pairs) {
		BmobQuery<Feedback> query = new BmobQuery<Feedback>();
		for (int i = 0; i < pairs.length; i += 2)
			query.addWhereEqualTo(pairs[i], pairs[i + 1]);
		// -1 means no answer yet; any count from the query is zero or more.
		final int[] found = { -1 };
		query.findObjects(RuntimeEnvironment.getApplication(), new FindListener<Feedback>() {
			public void onSuccess(List<Feedback> list) {
				found[0] = list.size();
			}

			public void onError(String error) {
				throw new AssertionError(error);
			}
		});
		Wait.until("query", () -> found[0] >= 0);
		return found[0];
	}

	/**
	 * Waits for a showing dialog whose message is the success string, not just any dialog.
	 */
	void waitForSuccess() {
		Wait.until("success message", () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing()
					&& s(StringIds.feedback_success).equals(((TextView) d.findViewById(ViewId.msg)).getText().toString());
		});
	}

	@Test
	public void sendRefusesEachBadInputWithItsMessage() {
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, send is refused before the inputs are checked; the saved network
		// is restored afterwards.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(s(StringIds.toast_network_error), send("Nice songs", "mum@example.com"));
		shadowOf(cm).setActiveNetworkInfo(network);
		// Checks come in order: blank content, blank contact, then a contact that is neither an
		// email address nor a number.
		assertEquals(s(StringIds.feedback_pls_input_content), send("   ", "mum@example.com"));
		assertEquals(s(StringIds.feedback_pls_input_contact), send("Nice songs", " "));
		assertEquals(s(StringIds.feedback_contact_format_error), send("Nice songs", "mum at home"));
		assertEquals(0, stored());
	}

	@Test
	public void goodInputIsStoredWithTheSignedInUser() {
		// the soft keyboard types into the fields
		EditText contact = (EditText) act.findViewById(ViewId.feedback_contact);
		// Committing through an input connection types as the soft keyboard does; send then
		// replaces the text.
		contact.onCreateInputConnection(new EditorInfo()).commitText("138", 1);
		assertEquals("138", contact.getText().toString());
		// A null result means no toast was shown; the content is stored trimmed, so "  Anonymous
		// note " is saved as "Anonymous note".
		assertEquals(null, send("  Anonymous note ", "13800138000"));
		waitForSuccess();
		assertEquals(1, stored("content", "Anonymous note", "contact", "13800138000", "version", "1.0", "userid", null,
				"username", null));
		// A successful send clears the content field.
		assertEquals("", ((TextView) act.findViewById(ViewId.feedback_content)).getText().toString());

		BmobUser user = new BmobUser();
		user.setUsername("mum");
		user.setPassword("secret");
		final boolean[] in = { false };
		// Signing up leaves the user signed in, which the second send and getCurrentUser rely on.
		user.signUp(act, new InsertListener() {
			public void onSuccess() {
				in[0] = true;
			}

			public void onFailure(String error) {
				throw new AssertionError(error);
			}
		});
		Wait.until("sign-up", () -> in[0]);
		// Clearing dialogs keeps waitForSuccess from matching the first post's success dialog.
		ShadowDialog.reset();
		assertEquals(null, send("More songs please", "mum@example.com"));
		waitForSuccess();
		assertEquals(1, stored("content", "More songs please", "contact", "mum@example.com",
				"userid", BmobUser.getCurrentUser(act).getObjectId(), "username", "mum"));
	}
}
