/*
 * Stand-in for an outside analytics event service. Plain stand-in: each call logs its event and
 * does nothing else.
 */
package com.analytics.events;

import android.content.Context;
import android.util.Log;

public final class Analytics {

	private static final String TAG = "EventsAnalytics";

	public static void logEvent(Context context, String event, String label) {
		Log.d(TAG, "logEvent " + event + " " + label);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.d(TAG, "onEvent " + event + " " + label);
	}
}
