/*
 * Stand-in for an outside analytics tracker, started by the application. Plain stand-in: the call
 * logs itself and does nothing else.
 */
package com.analytics.tracker;

import android.util.Log;

public final class Analytics {

	public static void init() {
		Log.d("TrackerAnalytics", "init");
	}
}
