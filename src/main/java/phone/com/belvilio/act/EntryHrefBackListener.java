/*
 * Back button handler for EntryHrefAct. It steps back through the WebView history first, and only
 * when no history is left does it close the activity with a downward transition.
 */
package phone.com.belvilio.act;

import android.view.View;

import app.resource.AnimResIds;

final class EntryHrefBackListener implements View.OnClickListener {
    final EntryHrefAct activity;

    EntryHrefBackListener(EntryHrefAct entryHrefAct) {
        this.activity = entryHrefAct;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
            return;
        }
        this.activity.finish();
        this.activity.overridePendingTransition(AnimResIds.stand, AnimResIds.down_reduce);
    }
}
