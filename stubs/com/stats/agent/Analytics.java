/*
 * Stand-in for an outside statistics service (page and event statistics). Plain stand-in: each call
 * logs its event and does nothing else.
 */
package com.stats.agent;

import android.content.Context;
import android.util.Log;

public final class Analytics {

	private static final String TAG = "StatsAnalytics";

	public static void onPageStart(String page) {
		Log.d(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.d(TAG, "onPageEnd " + page);
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context);
	}

	public static void onEvent(Context context, String event) {
		Log.d(TAG, "onEvent " + event);
	}
}
