/*
 * Receives the outcome of saving a feedback record and reports it through the feedback screen's
 * helper and handler. It reaches that screen through the activity field of the title-bar listener
 * that submitted the record.
 */
package phone.com.belvilio.act;

import cn.bmob.v3.listener.InsertListener;

import app.resource.StringIds;

import phone.com.belvilio.b.AppConfig;

/**
 * Reports the result of a feedback insert; the boolean true passed to show2 marks the final
 * message.
 */
final class FeedbackInsertListener implements InsertListener {
	final FeedbackTitleListener feedbackCallback;

	FeedbackInsertListener(final FeedbackTitleListener callback) {
		feedbackCallback = callback;
	}

	@Override
	public final void onFailure(String err) {
		feedbackCallback.activity.helper.show2(feedbackCallback
				.activity.handler, AppConfig.context
				.getString(StringIds.feedback_fail), true);
	}

	@Override
	public final void onSuccess() {
		feedbackCallback.activity.helper.show2(feedbackCallback
				.activity.handler, AppConfig.context
				.getString(StringIds.feedback_success), true);
		// The inputs are cleared only on success, so a failed send leaves the user's text in place
		// for a retry.
		feedbackCallback.activity.contentInput.setText("");
		feedbackCallback.activity.contactInput.setText("");
	}
}
