/*
 * Waits one second after reconnection, then checks the network again. When offline it hides the
 * loading view. When online it shows the loading view and calls onStartLoad to re-run the song
 * query.
 */
package phone.com.belvilio.fragment;

import com.belvilio.mmutils.NetworkUtils;

final class ReconnectTask implements Runnable {

	final ReconnectListener owner;
	
	ReconnectTask(ReconnectListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		MoreSongsFragment fragment = owner.owner;
		if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
			fragment.handler.post(new HideLoadingTask(fragment));
		} else {
			fragment.handler.post(new ShowLoadingTask(fragment));
			// The query is started from this background thread; only the view changes go through
			// the handler.
			fragment.onStartLoad();
		}
	}

}
