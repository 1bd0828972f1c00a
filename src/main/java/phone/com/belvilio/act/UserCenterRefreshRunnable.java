/*
 * Calls UserCenterAct.refreshLoginState each time this Runnable runs, on whichever thread runs it.
 */
package phone.com.belvilio.act;

final class UserCenterRefreshRunnable implements Runnable {
    final UserCenterAct activity;

    UserCenterRefreshRunnable(UserCenterAct userCenterAct) {
        this.activity = userCenterAct;
    }

    @Override
    public final void run() {
        this.activity.refreshLoginState();
    }
}
