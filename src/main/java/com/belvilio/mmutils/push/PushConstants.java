/*
 * Settings shared by the push classes: display mode, request URL, the activity and icon used for
 * notifications, and the intent action names. The fields other than the action names are mutable
 * statics, so an app can change them before the service polls.
 */
package com.belvilio.mmutils.push;

import com.belvilio.mmutils.AppContext;

import app.resource.DrawableResIds;

public final class PushConstants
{
	/**
	 * Display mode, default is MODE_ALL
	 */
	public static int MODE_ALL = 0;
	public static int MODE_QUIET = 1;
	public static int displayMode = MODE_ALL;

	/**
	 * Push default URL
	 */
	public static String url = "http://push.example/push.php?q=query";

	public static Class targetActivity = DefaultPushAct.class;
	public static int iconResId = DrawableResIds.app_icon;

	/**
	 * Prefixing each action with the app's package name keeps these actions distinct between apps.
	 */
	public static final String ACTION_SHOW_NOTIFICATION = AppContext.packageName + ".com.belvilio.client.SHOW_NOTIFICATION";
	public static final String ACTION_NOTIFICATION_CLICKED = AppContext.packageName + ".com.belvilio.client.NOTIFICATION_CLICKED";
	public static final String ACTION_NOTIFICATION_CLEARED = AppContext.packageName + ".com.belvilio.client.NOTIFICATION_CLEARED";
	public static final String ACTION_PUSH_SERVICE = AppContext.packageName + ".PUSH_SERVICE";
	public static final String ACTION_PUSH_RECEIVER = AppContext.packageName + ".com.belvilio.PUSH_RECEIVER";
}
