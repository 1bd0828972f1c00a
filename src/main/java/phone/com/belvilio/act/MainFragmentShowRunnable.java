/*
 * Runnable that closes the main activity's sliding menu to show the content, then asks the given
 * fragment for a delayed refresh.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.fragment.BaseFragment;

final class MainFragmentShowRunnable implements Runnable {
	final MainActivity activity;
	private final BaseFragment contentFragment;

	MainFragmentShowRunnable(
			final MainActivity mainActivity, BaseFragment fragment) {
		activity = mainActivity;
		contentFragment = fragment;
	}

	@Override
	public final void run() {
		activity.getSlidingMenu().showContent();
		contentFragment.refreshDelayed();
	}

}
