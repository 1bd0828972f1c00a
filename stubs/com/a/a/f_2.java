/*
 * Stand-in for the statistics class of an outside analytics library, under the short name the app
 * calls: page pause/resume, event start/end and events. Plain stand-in: each call logs its event and
 * does nothing else.
 */
package com.a.a;

import android.content.Context;
import android.util.Log;

public final class f_2 {

	private static final String TAG = "f_2";

	public static void a(Context context) {
		Log.d(TAG, "pause " + context);
	}

	public static void b(Context context) {
		Log.d(TAG, "resume " + context);
	}

	public static void b(Context context, String event, String label) {
		Log.d(TAG, "event begin " + event + " " + label);
	}

	public static void a(String event, String label) {
		Log.d(TAG, "event end " + event + " " + label);
	}

	public static void a(Context context, String event, String label) {
		Log.d(TAG, "event " + event + " " + label);
	}
}
