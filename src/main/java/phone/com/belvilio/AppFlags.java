package phone.com.belvilio;

import android.annotation.SuppressLint;

/**
 * Holds the debug switch read once during startup.
 */
@SuppressLint("DefaultLocale")
public final class AppFlags {
	
	// Passed to AppContext.init() at startup
	public static boolean debugEnabled = false;
}
