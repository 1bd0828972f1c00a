/*
 * Title bar handler for RegUsernameAct: the left button leaves through exitWithTransition, and the
 * other two buttons do nothing.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.merge.TitleBarListener;

final class RegUsernameTitleListener implements TitleBarListener {
    final RegUsernameAct activity;

    RegUsernameTitleListener(RegUsernameAct regUsernameAct) {
        this.activity = regUsernameAct;
    }

    @Override
    public final void onRightClick() {
    }

    @Override
    public final void onLeftClick() {
        this.activity.exitWithTransition();
    }

    @Override
    public final void onRightTwoClick() {
    }
}
