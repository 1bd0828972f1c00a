/*
 * Reads the push fields from a received broadcast on a worker thread. For SHOW_NOTIFICATION only,
 * it posts a notification through NotificationHelper, and no other action shows anything.
 */
package com.belvilio.mmutils.push;

import android.content.Context;
import android.content.Intent;

import com.belvilio.mmutils.Logger;

final class NotificationTask implements Runnable
{
	private final Intent intent;
	private final Context context;
	final NotificationReceiver receiver;

	NotificationTask(NotificationReceiver notificationReceiver, Intent intent, Context context)
	{
		this.receiver = notificationReceiver;
		this.intent = intent;
		this.context = context;
	}

	@Override
	public final void run()
	{
		// Keys match those FetchTask puts on the broadcast; absent extras come back null.
		String push_id = intent.getStringExtra("id");
		String push_action_type = intent.getStringExtra("action_type");
		String message = intent.getStringExtra("message");
		String push_IssueID = intent.getStringExtra("issueID");
		String push_title = intent.getStringExtra("title");
		String push_json_url = intent.getStringExtra("json_url");

		String action = intent.getAction();
		Logger.debug("action=" + action);
		// Comparing the constant against the action keeps a null action from throwing.
		if (PushConstants.ACTION_SHOW_NOTIFICATION.equals(action))
		{
			NotificationHelper notificationHelper = new NotificationHelper(context);
			notificationHelper.showNotification(push_id, push_action_type, message, push_IssueID, push_title, push_json_url);
		}
		else if (!PushConstants.ACTION_NOTIFICATION_CLICKED.equals(action))
		{
			PushConstants.ACTION_NOTIFICATION_CLEARED.equals(action);
		}
	}
}
