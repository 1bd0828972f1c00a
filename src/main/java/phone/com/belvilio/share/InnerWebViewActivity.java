/*
 * Shows a page in a WebView inside the app. onCreate reads the url and an optional ad id from the
 * launching intent, sets up the title bar, configures the WebView and starts loading, while
 * InnerWebViewClient shows loadingView during each load. When the intent marks the page as an ad,
 * onStart records a start time and onStop reports the time elapsed together with the ad id.
 * onPause and onResume pass the activity to f_2.
 */
package phone.com.belvilio.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.a.a.f_2;
import com.google.analytics.tracking.android.p;

import app.resource.LayoutId;
import app.resource.ViewId;

import phone.com.belvilio.act.CommonAct;
import phone.com.belvilio.merge.TitleBar;

public class InnerWebViewActivity extends CommonAct {

	View loadingView;
	WebView webView;
	String url;
	/**
	 * Stays null unless the intent's type extra is "ad" in any letter case, so the duration
	 * reporting in onStart and onStop runs only for ad pages.
	 */
	String adId;
	private TitleBar titleBar;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutId.inner_webview);

		Intent intent = this.getIntent();
		url = intent.getStringExtra("url");
		// Checking for null first lets intents without a type extra through without an exception.
		if (intent.getStringExtra("type") != null && intent.getStringExtra("type").equalsIgnoreCase("ad")) {
			adId = intent.getStringExtra("udid");
		}
		
		webView = (WebView) findViewById(ViewId.webview);
		titleBar = (TitleBar) findViewById(ViewId.title_bar);
		titleBar.adjustLayout();
		titleBar.setListener(new BackClickListener(this));
		
		disableTouchSwipe();
		
		// titleBarShadow, disableTouchSwipe and adjustShadowHeight come from CommonAct.
		titleBarShadow = findViewById(ViewId.titlebar_shadow);
		adjustShadowHeight();
		loadingView = findViewById(ViewId.loading);
		
		// Pages load with no cache, JavaScript and zoom controls on, and a fixed desktop
		// user-agent string.
		WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(true);
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		settings.setAppCacheEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setSavePassword(true);
		settings.setLightTouchEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setUserAgentString("Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_6_4; zh-tw) AppleWebKit/533.16 (KHTML, like Gecko) Version/5.0 Safari/533.16");
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		
		// Clearing form data and history first means the view starts with an empty back list.
		webView.clearFormData();
		webView.clearHistory();
		webView.loadUrl(url);
		// The client keeps followed links inside this view and toggles loadingView for each page.
		webView.setWebViewClient(new InnerWebViewClient(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		f_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f_2.b(this);
	}

	/**
	 * Wall-clock milliseconds when the ad became visible; set only when adId is non-empty.
	 */
	private long startTime = 0;

	@Override
	protected void onStart() {
		// onStart runs before the matching onStop, so startTime is fresh for each visible period.
		if (adId != null && !adId.equals("")) {
			f_2.b(this, "AD_Duration", adId);
			startTime = System.currentTimeMillis();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (adId != null && !adId.equals("")) {
			f_2.a("AD_Duration", adId);
			p.a().a(this);
			// Elapsed time in milliseconds: started at 10000 and stopped at 13500 reports 3500
			// under "AD_Duration" with the ad id.
			p.b().a("AD_Duration", System.currentTimeMillis() - startTime, "广告内容展示间隔", adId);
		}
		super.onStop();
	}

}
