/*
 * Each click of the view this listener is attached to reloads the current page in the activity's
 * WebView.
 */
package phone.com.belvilio.act;

import android.view.View;

final class EntryHrefReloadListener implements View.OnClickListener {
    final EntryHrefAct activity;

    EntryHrefReloadListener(EntryHrefAct entryHrefAct) {
        this.activity = entryHrefAct;
    }

    @Override
    public final void onClick(View view) {
        this.activity.webView.reload();
    }
}
