/*
 * Turns the result of a registration insert into feedback on RegUsernameAct. On failure the
 * message text is matched: "username" with "already taken", or "email" with "already taken", shows
 * a localized duplicate message, and any other text is shown as it is. After a failure the
 * register button is enabled again. Success shows a message and leaves the screen.
 */
package phone.com.belvilio.act;

import cn.bmob.v3.listener.InsertListener;

import app.resource.StringIds;
import phone.com.belvilio.b.AppConfig;

final class RegInsertListener implements InsertListener {
    final RegUsernameAct activity;

    RegInsertListener(RegUsernameAct regUsernameAct) {
        this.activity = regUsernameAct;
    }

    @Override
    public final void onFailure(String message) {
        // Username is checked first, so a message that names both fields shows the username
        // message.
        if (message.contains("username") && message.contains("already taken")) {
            this.activity.loadingDialog.showMessage(AppConfig.context.getString(StringIds.user_center_login_username_registed), true);
        } else if (message.contains("email") && message.contains("already taken")) {
            this.activity.loadingDialog.showMessage(AppConfig.context.getString(StringIds.user_center_login_email_registed), true);
        } else {
            this.activity.loadingDialog.showMessage(message, true);
        }
        this.activity.registerButton.setFocusable(true);
        this.activity.registerButton.setClickable(true);
    }

    @Override
    public final void onSuccess() {
        this.activity.loadingDialog.showMessage(AppConfig.context.getString(StringIds.user_center_login_register_success), true);
        this.activity.exitWithTransition();
    }
}
