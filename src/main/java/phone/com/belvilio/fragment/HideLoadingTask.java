/*
 * Posted to the fragment's handler to hide the loading view and show an icon toast on the
 * handler's thread.
 */
package phone.com.belvilio.fragment;

import android.view.View;

import phone.com.belvilio.view.IconToast;

final class HideLoadingTask implements Runnable {

	final MoreSongsFragment owner;
	
	HideLoadingTask(MoreSongsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.loadingView.setVisibility(View.GONE);
		new IconToast(owner.activity, 2).show();
	}

}
