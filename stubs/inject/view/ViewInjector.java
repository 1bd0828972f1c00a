/*
 * Stand-in for an outside view injection library's entry point (inject.view.ViewInjector), with the
 * one member the app calls.
 */
package inject.view;

import android.app.Activity;

public final class ViewInjector {

	public static void inject(Activity activity) {
		// No field in the app carries an injection annotation, so there is nothing to inject.
	}
}
