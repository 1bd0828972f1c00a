/*
 * Title bar handler for UserCenterAct in which only the left button acts, leaving through
 * exitWithTransition; both right buttons do nothing.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.merge.TitleBarListener;

final class UserCenterTitleListener implements TitleBarListener {
    final UserCenterAct activity;

    UserCenterTitleListener(UserCenterAct userCenterAct) {
        this.activity = userCenterAct;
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
