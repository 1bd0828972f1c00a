package phone.com.belvilio.share;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for InnerWebViewActivity that shows the activity's loadingView when a page starts,
 * hides it when the page finishes, and keeps link navigation inside the same WebView.
 */
final class InnerWebViewClient extends WebViewClient {
	final InnerWebViewActivity activity;

	InnerWebViewClient(InnerWebViewActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFormResubmission(WebView view, Message dontResend,
	                                     Message resend) {
		super.onFormResubmission(view, dontResend, resend);
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		// Hidden again once the page is done, so the indicator covers only active loads.
		activity.loadingView.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the url here and returning true keeps navigation in this view instead of handing
		// it to another app.
		view.loadUrl(url);
		return true;
	}
}
