/*
 * Handles the result of a password reset request from the forgot-password screen. On failure it
 * matches substrings of the error text to choose a localized message, shows the raw text when
 * nothing matches, and makes the button clickable again. On success it shows a confirmation, hides
 * the keyboard and closes the screen with a slide-out animation.
 */
package phone.com.belvilio.act;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.bmob.v3.listener.ResetPasswordListener;

import app.resource.AnimResIds;
import app.resource.StringIds;

import phone.com.belvilio.b.AppConfig;

final class ForgetPasswordResetListener implements ResetPasswordListener {
	final ForgetPasswordAct activity;

	ForgetPasswordResetListener(final ForgetPasswordAct forgetPasswordAct) {
		activity = forgetPasswordAct;
	}

	@Override
	public final void onFailure(String err) {
		// 失败
		if (err.contains("no user found with email")) {
			String msg = AppConfig.context
					.getString(StringIds.user_center_email_not_register);

			activity.loadingHelper.showDelayedMessage(msg);
		} else if (err.contains("valid email address")) {
			String msg = AppConfig.context
					.getString(StringIds.user_center_login_email_format_error);

			activity.loadingHelper.showDelayedMessage(msg);
		} else {
			// 显示错误信息
			activity.loadingHelper.showMessage(err, true);
		}

		// 按钮恢复点击
		activity.registerButton.setFocusable(true);
		// Re-enabling lets the user retry after a failure; success closes the screen instead.
		activity.registerButton.setClickable(true);

	}

	@Override
	public final void onSuccess() {
		String msg = AppConfig.context
				.getString(StringIds.user_center_certificate_email_sent);
		activity.loadingHelper.showDelayedMessage(msg);
		
		// This is guarded because getCurrentFocus can return null when no view has focus; finish
		// still runs either way.
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏输入法键盘
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

		activity.finish();
		activity.overridePendingTransition(AnimResIds.stand,
				AnimResIds.push_right_out);
	}
}
