/*
 * Per-install values for the push code: a subscribe key created once and persisted in
 * SharedPreferences, and an in-memory counter starting at 1. Both methods lock the class, so two
 * concurrent first calls cannot create two different keys.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushUtils {
	private static final String subscribeKey = "subscribe_key";
	private static int priority;

	/**
	 * Key this install subscribes under, made once and kept in the prefs named PushConfig.prefsName
	 */
	public static synchronized String getSubscribeKey(Context context) {
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PushConfig.prefsName, Context.MODE_PRIVATE);
		String key = prefs.getString(subscribeKey, null);
		if (key == null) {
			key = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(subscribeKey, key).commit();
		}
		return key;
	}

	public static synchronized int nextPriority() {
		return ++priority;
	}
}
