/*
 * Title-bar handler for the feedback screen: the right button validates the input and sends a
 * feedback record, and the left button closes the screen. The checks run in a fixed order:
 * network, content present, contact present, contact format. The first failure shows a toast and
 * stops. When every check passes, it shows a sending message, then builds the record from the app
 * version, the trimmed content and contact and, when a user is cached, that user's id and name. It
 * then inserts the record with a FeedbackInsertListener, which reports the result.
 */
package phone.com.belvilio.act;

import android.content.pm.PackageManager;

import cn.bmob.v3.BmobUser;

import com.belvilio.mmutils.NetworkUtils;

import app.resource.StringIds;

import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Feedback;
import phone.com.belvilio.merge.TitleBarListener;
import phone.com.belvilio.view.IconToast;

/**
 * Feedback:
 * 提交按钮点击
 */
final class FeedbackTitleListener implements TitleBarListener {
	final FeedbackInputAct activity;

	FeedbackTitleListener(final FeedbackInputAct feedbackInputAct) {
		activity = feedbackInputAct;
	}

	@Override
	public final void onRightClick() {
		if (!NetworkUtils.isConnected(activity)) {
			IconToast toast = new IconToast(activity, 2);
			toast.show();
		} else if ("".equals(activity.contentInput.getText().toString()
				.trim())) {
			IconToast toast = new IconToast(activity, 4);
			toast.setText(StringIds.feedback_pls_input_content);
			toast.show();
		} else if ("".equals(activity.contactInput.getText().toString()
				.trim())) {
			IconToast toast = new IconToast(activity, 4);
			toast.setText(StringIds.feedback_pls_input_contact);
			toast.show();
		} else if (!activity.isValidContact(activity.contactInput
				.getText().toString().trim())) {
			IconToast toast = new IconToast(activity, 4);
			toast.setText(StringIds.feedback_contact_format_error);
			toast.show();
		} else {
			// False leaves this message open; FeedbackInsertListener later shows the result with
			// true.
			activity.helper.show2(activity.handler,
					AppConfig.context.getString(StringIds.feedback_sending),
					false);

			// The version stays empty if the package lookup fails, so the record is still sent
			// with a blank version.
			String appVersion = "";
			try {
				appVersion = activity
						.getPackageManager()
						.getPackageInfo(activity.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			String contact = null;
			// Either branch stores the trimmed contact text exactly as entered.
			if (activity
					.isValidEmail(activity.contactInput.getText().toString()
							.trim())) {
				// contact是email
				contact = activity.contactInput.getText().toString().trim();
			} else {
				// contact是手机号
				contact = activity.contactInput.getText().toString().trim();
			}
			
			Feedback feedback;
			try {
				feedback = new Feedback();
				feedback.setVersion(appVersion);
				feedback.setContent(activity.contentInput.getText()
						.toString().trim());
				feedback.setContact(contact);
				// Anonymous feedback is accepted: the user id and name are set only when a
				// logged-in user is cached.
				BmobUser user = BmobUser.getCurrentUser(activity);
				if (user != null) {
					feedback.setUserid(user.getObjectId());
					feedback.setUsername(user.getUsername());
				}
				feedback.insertObject(activity,
						new FeedbackInsertListener(this));
			} catch (Exception e) {
			}
		}
	}

	@Override
	public final void onLeftClick() {
		activity.closeActivity();
	}

	@Override
	public final void onRightTwoClick() {
	}
}
