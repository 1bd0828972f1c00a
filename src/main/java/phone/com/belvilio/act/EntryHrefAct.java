/*
 * Shows a web page whose url and title arrive as intent extras, in a WebView with JavaScript on
 * and network images blocked. onCreate wires the title bar, back and refresh buttons to listeners
 * built with this activity, picks a cache mode from network availability, loads the url and then
 * installs EntryHrefWebViewClient. Pausing and resuming the WebView follows the activity
 * lifecycle, through reflection on older platforms, and onDestroy tears the WebView down. If a
 * particular plugin package is not installed, a dialog offers to fetch it.
 */
package phone.com.belvilio.act;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.analytics.agent.Analytics;
import com.belvilio.mmutils.ImageLoader;
import com.belvilio.mmutils.Logger;
import com.belvilio.mmutils.NetworkUtils;

import java.lang.reflect.Method;

import app.resource.AnimResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;

import phone.com.belvilio.merge.TitleBar;

public class EntryHrefAct extends CommonAct {
    private TitleBar titleBar;
    ProgressBar progressBar;
    WebView webView;
    WebSettings webSettings;
    private View backButton;
    private View refreshButton;
    DisplayMetrics displayMetrics;
    private int screenWidth;
    private LinearLayout pdfContainer;
    private ImageLoader imageLoader;
    boolean pageReady = true;
    String url = "";

    // 通过反射调用WebView的无参方法
    private void callWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds only public methods; any failure, including a missing method, is
                // printed and ignored, and nothing runs while webView is null.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.entry_href);
        disableTouchSwipe();

        imageLoader = new ImageLoader();
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        titleBar = (TitleBar) findViewById(ViewId.title);
        titleBar.adjustLayout();
        titleBar.setListener(new HrefTitleListener(EntryHrefAct.this));

        webView = (WebView) findViewById(ViewId.entry_content);

        pdfContainer = (LinearLayout) findViewById(ViewId.pdf_container);

        backButton = findViewById(ViewId.entry_back);
        progressBar = (ProgressBar) findViewById(ViewId.progressbar);

        backButton.setOnClickListener(new EntryHrefBackListener(this));

        refreshButton = findViewById(ViewId.entry_refresh);

        refreshButton.setOnClickListener(new EntryHrefReloadListener(this));

        // 获取url
        url = getIntent().getStringExtra("url");
        // Any exception raised while setting the title from the extra is swallowed, so the page
        // still loads.
        try {
            titleBar.setTitle(getIntent().getStringExtra("title"));
        } catch (Exception e) {

        }

        webView.setInitialScale(100);

        webSettings = webView.getSettings();

        // Online, the normal cache rules apply; offline, cached content is used even if stale, and
        // the network is tried only when nothing is cached.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSettings.setJavaScriptEnabled(true);
        // With this flag set, images from the network are not fetched, so the page loads without
        // them until the setting is cleared.
        webSettings.setBlockNetworkImage(true);

        progressBar.setVisibility(View.VISIBLE);

        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        Logger.error("url:" + url);

        // The PDF container is emptied and hidden so that only the WebView shows.
        pdfContainer.removeAllViews();
        pdfContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        webView.loadUrl(url);
        pageReady = true;
        webView.setWebViewClient(new EntryHrefWebViewClient(EntryHrefAct.this));

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; only in that
            // case is the dialog shown, with both button listeners built with this activity.
            getPackageManager().getPackageInfo("com.adobe.flashplayer",
                    PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            new AlertDialog.Builder(this).setTitle("温馨提示")
                    .setMessage("您的设备缺少Flash播放器,页面可能无法完整呈现,前往应用市场下载?")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton(StringIds.ok,
                            new FlashPlayerDownloadListener(this))
                    .setNegativeButton(StringIds.cancel,
                            new EntryHrefCancelListener(this))
                    .show();
        }
    }

    protected void onDestroy() {
        try {
            // A new page is loaded before destroy so the old page stops running its scripts and
            // media; then the WebView is destroyed to let go of its resources.
            webView.loadUrl("http://www.baidu.com");
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Back steps through the WebView history first and closes the activity only when there
            // is no earlier page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
                overridePendingTransition(AnimResIds.stand,
                        AnimResIds.push_right_out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("EntryHrefAct");
        Analytics.onPause(this);
        try {
            // Before Honeycomb, WebView.onPause is not part of the SDK, so it is reached by
            // reflection; pauseTimers is also called there, and it pauses timers for every WebView
            // in the process. From Honeycomb on, only onPause is called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                webView.pauseTimers();
                callWebViewMethod("onPause");
            } else {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("EntryHrefAct");
        Analytics.onResume(this);

        try {
            // Mirrors onPause: resumeTimers plus a reflective onResume before Honeycomb, and the
            // public onResume after it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                webView.resumeTimers();
                callWebViewMethod("onResume");
            } else {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
