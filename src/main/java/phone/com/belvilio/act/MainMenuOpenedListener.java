/*
 * Sliding-menu open callback for the main activity; its body is empty, so opening the menu
 * triggers nothing extra.
 */
package phone.com.belvilio.act;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MainMenuOpenedListener implements SlidingMenu.OnOpenedListener {
	final MainActivity activity;

	MainMenuOpenedListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onOpened() {

	}
}
