/*
 * Stand-in for the entry class of an outside analytics tracking library, under the short name the
 * app calls: p.a() gives the session tracker, p.b() the timing and event tracker. Plain stand-in:
 * each call logs its event and does nothing else.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

public final class p {

	private static final String TAG = "TrackingAnalytics";

	public static Session a() {
		return new Session();
	}

	public static Tracker b() {
		return new Tracker();
	}

	public static final class Session {
		public void a(Context context) {
			Log.d(TAG, "session " + context);
		}
	}

	public static final class Tracker {
		public void a(String category, String action, String label) {
			Log.d(TAG, "event " + category + " " + action + " " + label);
		}

		public void a(String category, long time, String name, String label) {
			Log.d(TAG, "timing " + category + " " + time + " " + name + " " + label);
		}
	}
}
