/*
 * Runnable that closes the main activity's sliding menu to reveal the content, then asks the given
 * fragment for a delayed refresh.
 */
package phone.com.belvilio.act;

import phone.com.belvilio.fragment.BaseFragment;

final class MainSlidingContentRunnable implements Runnable {
	final MainActivity activity;
	private final BaseFragment contentFragment;

	MainSlidingContentRunnable(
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
