/*
 * Reads the night-style flag and per-song like flags from the app preferences.
 */
package phone.com.belvilio.helper;

import android.text.TextUtils;

import com.belvilio.mmutils.AppContext;

public final class StylePrefs {

	public static boolean isNightStyle() {
		return AppContext.instancePrefs.getBoolean("Is_Night_Style", false);
	}

	public static boolean isLiked(String songId) {
		// A null or empty id returns false without reading any preference.
		return !TextUtils.isEmpty(songId) ? AppContext.instancePrefs.getBoolean("SP_KEY_Is_Like_" + songId, false) : false;
	}

}
