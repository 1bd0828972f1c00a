/*
 * Sliding-menu close callback for the main activity; its body is empty, so closing the menu
 * triggers nothing extra.
 */
package phone.com.belvilio.act;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MainMenuClosedListener implements SlidingMenu.OnClosedListener {
	final MainActivity activity;

	MainMenuClosedListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClosed() {

	}
}
