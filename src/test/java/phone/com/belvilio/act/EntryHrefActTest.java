/*
 * Tests the web story page. setUp serves one HTML page and starts the activity with its url and a
 * title as extras. The tests cover the title, the loaded url, a Flash prompt that cancel closes,
 * and the refresh and back buttons. They also cover one retry after a page error and the store
 * offer when no market app can open.
 */
package phone.com.belvilio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.resource.ViewId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import phone.com.belvilio.TestData;

@RunWith(RobolectricTestRunner.class)
public class EntryHrefActTest {
	EntryHrefAct act;
	String url;

	@Before
	public void setUp() throws Exception {
		// put returns the served page's url, which is passed to the activity as its extra.
		url = TestData.reset().put("/story/page.html", "<html><body>Once upon a time</body></html>");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntryHrefAct.class);
		intent.putExtra("url", url);
		intent.putExtra("title", "The Little Star");
		act = Robolectric.buildActivity(EntryHrefAct.class, intent).setup().get();
	}

	@Test
	public void showsTitleAndPageWithBackAndReload() {
		// ShadowWebView records loaded urls and reload and go-back calls instead of rendering.
		ShadowWebView web = shadowOf((WebView) act.findViewById(ViewId.entry_content));
		assertEquals("The Little Star", ((TextView) act.findViewById(ViewId.title_name)).getText().toString());
		assertEquals(url, web.getLastLoadedUrl());
		// No Flash player on the device: the prompt comes up and cancel closes it.
		AlertDialog flash = ShadowAlertDialog.getLatestAlertDialog();
		flash.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(flash.isShowing());

		act.findViewById(ViewId.entry_refresh).performClick();
		assertEquals(1, web.getReloadInvocations());
		// Back steps through the web history while it can, and only finishes the activity once
		// there is none.
		web.setCanGoBack(true);
		act.findViewById(ViewId.entry_back).performClick();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(act.isFinishing());
		web.setCanGoBack(false);
		act.findViewById(ViewId.entry_back).performClick();
		assertTrue(act.isFinishing());
	}

	@Test
	public void pageErrorRetriesOnceAndFlashPromptOpensTheStore() {
		WebView view = (WebView) act.findViewById(ViewId.entry_content);
		View progress = act.findViewById(ViewId.progressbar);
		// -2 is WebViewClient.ERROR_HOST_LOOKUP; the first failure starts loading again.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "host lookup", url);
		assertEquals(View.VISIBLE, progress.getVisibility()); // loading again
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "host lookup", url);
		assertEquals(View.GONE, progress.getVisibility()); // second failure: given up

		// No market app here: the store's web page is offered.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With no app to take a market link, the offer goes out as a chooser wrapping a view
		// intent for the store's web page.
		Intent chooser = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=com.adobe.flashplayer", target.getDataString());
	}
}
