/*
 * Title bar handler for EntryHrefAct. The left button closes the activity with a slide-out-right
 * transition and does not step back through the WebView history.
 */
package phone.com.belvilio.act;

import app.resource.AnimResIds;
import phone.com.belvilio.merge.TitleBarListener;

final class HrefTitleListener implements TitleBarListener {
    final EntryHrefAct activity;

    HrefTitleListener(EntryHrefAct entryHrefAct) {
        this.activity = entryHrefAct;
    }

    @Override
    public final void onRightClick() {
    }

    @Override
    public final void onLeftClick() {
        this.activity.finish();
        this.activity.overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
    }

    @Override
    public final void onRightTwoClick() {
    }
}
