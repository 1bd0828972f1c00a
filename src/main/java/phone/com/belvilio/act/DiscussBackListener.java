/*
 * Title bar handler for DiscussAct in which only the left button acts: it closes the activity with
 * a slide-out-to-the-right transition.
 */
package phone.com.belvilio.act;

import app.resource.AnimResIds;
import phone.com.belvilio.merge.TitleBarListener;

final class DiscussBackListener implements TitleBarListener {
    final DiscussAct activity;

    DiscussBackListener(DiscussAct discussAct) {
        this.activity = discussAct;
    }

    @Override
    public final void onRightClick() {
    }

    @Override
    public final void onLeftClick() {
        this.activity.finish();
        // Called right after finish() so that this transition is used for the close.
        this.activity.overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
    }

    @Override
    public final void onRightTwoClick() {
    }
}
