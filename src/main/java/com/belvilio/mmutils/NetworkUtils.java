package com.belvilio.mmutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network, read from ConnectivityManager.
 */
public final class NetworkUtils {

	/**
	 * Null when there is no ConnectivityManager or no active network. Every check below treats
	 * null as false.
	 */
	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/**
	 * Available does not mean connected; isConnected is the stricter test.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo ni = activeNetwork(context);
		return ni != null && ni.isAvailable();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo ni = activeNetwork(context);
		return ni != null && ni.isConnected();
	}

	/**
	 * "networkInfo_wifi" on Wi-Fi, the network's type name otherwise, null with no network.
	 */
	public static String getNetworkType(Context context) {
		NetworkInfo ni = activeNetwork(context);
		if (ni == null)
			return null;
		// Wi-Fi gives this fixed key instead of getTypeName().
		return ni.getType() == ConnectivityManager.TYPE_WIFI ? "networkInfo_wifi" : ni.getTypeName();
	}
}
