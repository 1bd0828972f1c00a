/*
 * Builds and posts a status-bar notification for one push. The notification uses
 * PushConstants.iconResId with default lights, vibration and sound, cancels itself when tapped,
 * and opens PushConstants.targetActivity with the push fields as extras.
 */
package com.belvilio.mmutils.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belvilio.mmutils.Logger;

import java.util.Random;

public final class NotificationHelper
{
	private Context context;
	private NotificationManager manager;

	public NotificationHelper(Context context)
	{
		this.context = context;
		manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Seeded once when the class loads; it supplies both the PendingIntent request codes and the
	 * notification ids.
	 */
	private static final Random random = new Random(System.currentTimeMillis());

	public final void showNotification(String push_id, String push_action_type, String message, String push_IssueID, String push_title, String push_json_url)
	{
		Logger.debug("notify()...");
		// 创建Notification对象
		android.app.Notification notification = new android.app.Notification();
		notification.icon = PushConstants.iconResId;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
		notification.tickerText = message;

		// 得到Intent对象
		Intent intent = new Intent(this.context, PushConstants.targetActivity);
		intent.putExtra("id", push_id);
		intent.putExtra("action_type", push_action_type);
		intent.putExtra("message", message);
		intent.putExtra("issueID", push_IssueID);
		intent.putExtra("title", push_title);
		intent.putExtra("json_url", push_json_url);

		// 依次加上各个标志
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// 打开Activity
		PendingIntent pendingIntent = PendingIntent.getActivity(this.context, random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this.context, push_title, message, pendingIntent);
		// A random id means a new notification rarely replaces an existing one; only equal ids
		// would.
		this.manager.notify(random.nextInt(), notification);
	}
}
