/*
 * Posted to the fragment's handler so the loading view becomes visible on the handler's thread
 * before a query starts.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class ShowLoadingTask implements Runnable {

	final MoreSongsFragment owner;
	
	ShowLoadingTask(MoreSongsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.loadingView.setVisibility(View.VISIBLE);
	}

}
