/*
 * Stand-in for an outside analytics service (page and event statistics). Plain stand-in: each call
 * logs its event and does nothing else.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/**
 * Page, session and event calls all write a single debug log line under one tag; none keeps state,
 * checks its arguments or returns a value.
 */
public final class Analytics {

	private static final String TAG = "Analytics";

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

	public static void onEvent(Context context, String event, String label) {
		Log.d(TAG, "onEvent " + event + " " + label);
	}

	public static void logEvent(Context context, String event) {
		Log.d(TAG, "logEvent " + event);
	}

	public static void trackEvent(Context context, String event, String label) {
		Log.d(TAG, "trackEvent " + event + " " + label);
	}

	public static void enterPage(Context context, String page) {
		Log.d(TAG, "enterPage " + page);
	}

	public static void exitPage(Context context) {
		Log.d(TAG, "exitPage " + context);
	}

	public static void resumePage(Context context) {
		Log.d(TAG, "resumePage " + context);
	}

	public static void endSession(String session) {
		Log.d(TAG, "endSession " + session);
	}
}
