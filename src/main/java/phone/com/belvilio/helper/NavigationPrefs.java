/*
 * Limits the number of navigation flags that may be turned on to 3, kept in one stored counter
 * shared by the home and more-songs flags.
 */
package phone.com.belvilio.helper;

import com.belvilio.mmutils.AppContext;

public final class NavigationPrefs {

	public static int getNavigationCount() {
		return AppContext.instancePrefs.getInt("SP_Navigation_Count", 0);
	}

	private static void recordNavigation(boolean navigationOn) {
		int count = getNavigationCount();
		// The argument is the flag's value before it was enabled, so the counter only goes up when
		// a flag goes from off to on. Re-enabling a flag that is already on costs nothing.
		if (!navigationOn)
			AppContext.instanceEditor.putInt("SP_Navigation_Count", ++count).commit();
	}

	public static boolean isHomeNavigationOn() {
		return AppContext.instancePrefs.getBoolean("SP_Navigation_Home_on", false);
	}

	public static boolean enableHomeNavigation() {
		boolean result = true;
		// For example, with the count at 2, enabling home (off) sets it and makes the count 3.
		// Enabling more songs afterwards returns false and writes nothing.
		if (isNavigationLimitReached()) {
			result = false;
		} else {
			boolean originalValue = isHomeNavigationOn();
			AppContext.instanceEditor.putBoolean("SP_Navigation_Home_on", true).commit();
			recordNavigation(originalValue);
		}
		return result;
	}

	public static boolean isMoreSongsNavigationOn() {
		return AppContext.instancePrefs.getBoolean("SP_Navigation_More_Songs_on", false);
	}

	public static boolean enableMoreSongsNavigation() {
		boolean result = true;
		if (isNavigationLimitReached()) {
			result = false;
		} else {
			boolean originalValue = isMoreSongsNavigationOn();
			AppContext.instanceEditor.putBoolean("SP_Navigation_More_Songs_on", true).commit();
			recordNavigation(originalValue);
		}
		return result;
	}

	private static boolean isNavigationLimitReached() {
		return AppContext.instancePrefs.getInt("SP_Navigation_Count", 0) >= 3;
	}

}
