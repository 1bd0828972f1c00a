/*
 * Title bar handler for EntryAct in which only the left button acts: it finishes the activity and
 * slides it out to the right.
 */
package phone.com.belvilio.act;

import app.resource.AnimResIds;
import phone.com.belvilio.merge.TitleBarListener;

final class EntryTitleListener implements TitleBarListener {
    final EntryAct activity;

    EntryTitleListener(EntryAct entryAct) {
        this.activity = entryAct;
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
