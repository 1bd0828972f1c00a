/*
 * Runnable that shows the sliding menu's content, then calls doNothing on the fragment the main
 * activity currently holds.
 */
package phone.com.belvilio.act;

final class MainSlidingContentRefreshRunnable implements Runnable {
	final MainActivity activity;

	MainSlidingContentRefreshRunnable(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void run() {
		activity.getSlidingMenu().showContent();
		activity.currentFragment.doNothing();
	}
}
