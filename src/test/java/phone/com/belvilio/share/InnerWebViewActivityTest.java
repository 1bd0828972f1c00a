/*
 * Tests InnerWebViewActivity started with a URL, type and ad id. It checks that the page loads,
 * that the loading view hides when the page finishes, that a followed link loads in the same view,
 * and that the left action finishes the activity.
 */
package phone.com.belvilio.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.resource.ViewId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import phone.com.belvilio.TestData;

@RunWith(RobolectricTestRunner.class)
public class InnerWebViewActivityTest {

	@Test
	public void loadsThePageFollowsLinksAndGoesBack() throws Exception {
		// reset returns the test server, and put gives back the URL where it now serves the page.
		String url = TestData.reset().put("/ad/page.html", "<html><body><a href='next.html'>next</a></body></html>");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("type", "ad");
		intent.putExtra("udid", "ad-7");
		InnerWebViewActivity act = Robolectric.buildActivity(InnerWebViewActivity.class, intent).setup().get();
		WebView view = (WebView) act.findViewById(ViewId.webview);
		ShadowWebView web = shadowOf(view);
		assertEquals(url, web.getLastLoadedUrl());
		assertEquals("ad-7", act.adId);
		View loading = act.findViewById(ViewId.loading);
		// The shadow does not finish loading by itself, so the client's callback is called here.
		web.getWebViewClient().onPageFinished(view, url);
		assertEquals(View.GONE, loading.getVisibility());

		// A link opens in the same view.
		String next = url.replace("page.html", "next.html");
		web.getWebViewClient().shouldOverrideUrlLoading(view, next);
		assertEquals(next, web.getLastLoadedUrl());

		// The left action container in the title bar finishes the activity.
		act.findViewById(ViewId.action_left_container).performClick();
		assertTrue(act.isFinishing());
	}
}
