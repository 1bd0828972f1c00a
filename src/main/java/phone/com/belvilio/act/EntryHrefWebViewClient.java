/*
 * Drives the page-loading display of EntryHrefAct's WebView. The progress bar shows when a page
 * starts and hides when it finishes, and network images are unblocked once a page finishes. On an
 * error while pageReady is set, the flag is cleared and the activity's url is loaded again. An
 * error while the flag is clear hides the progress bar instead.
 */
package phone.com.belvilio.act;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class EntryHrefWebViewClient extends WebViewClient {
    final EntryHrefAct activity;

    EntryHrefWebViewClient(EntryHrefAct entryHrefAct) {
        this.activity = entryHrefAct;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.activity.webSettings.setBlockNetworkImage(false);
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // retry the page once before giving up
        if (this.activity.pageReady) {
            this.activity.pageReady = false;
            this.activity.webView.loadUrl(this.activity.url);
            return;
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
