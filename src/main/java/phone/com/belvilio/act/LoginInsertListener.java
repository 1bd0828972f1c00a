/*
 * Handles the result of a login request for UserCenterAct. On failure it shows the
 * wrong-credentials message, re-enables the login button and logs login_fail. On success it shows
 * a success message. If shouldGoBackToDiscuss is set, it returns RESULT_OK with a login_success
 * extra; otherwise it stays and updates the login state. Both success paths log login_success.
 */
package phone.com.belvilio.act;

import android.app.Activity;
import android.content.Intent;

import cn.bmob.v3.listener.InsertListener;

import app.resource.StringIds;
import com.analytics.agent.Analytics;
import phone.com.belvilio.b.AppConfig;

final class LoginInsertListener implements InsertListener {
    final UserCenterAct activity;

    LoginInsertListener(UserCenterAct userCenterAct) {
        this.activity = userCenterAct;
    }

    @Override
    public final void onFailure(String message) {
        this.activity.loginHelper.showMessage(AppConfig.context.getString(StringIds.user_center_login_username_or_password_error), true);
        this.activity.loginButton.setFocusable(true);
        this.activity.loginButton.setClickable(true);
        Analytics.onEvent(AppConfig.context, "login_fail");
    }

    @Override
    public final void onSuccess() {
        this.activity.loginHelper.showMessage(AppConfig.context.getString(StringIds.user_center_login_login_success), true);
        // This path leaves the login button disabled because the activity exits right after.
        if (this.activity.shouldGoBackToDiscuss) {
            Intent data = new Intent();
            data.putExtra("login_success", true);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.exitWithTransition();
        } else {
            this.activity.updateLoginState(true);
            this.activity.loginButton.setFocusable(true);
            this.activity.loginButton.setClickable(true);
        }
        Analytics.onEvent(AppConfig.context, "login_success");
    }
}
