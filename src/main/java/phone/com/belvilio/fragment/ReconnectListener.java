/*
 * Starts ReconnectTask on a new thread when the connection returns, so its one-second wait stays
 * off the calling thread.
 */
package phone.com.belvilio.fragment;

import phone.com.belvilio.receiver.ConnectivityListener;

final class ReconnectListener implements ConnectivityListener {

	final MoreSongsFragment owner;
	
	ReconnectListener(MoreSongsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onConnected() {
		new Thread(new ReconnectTask(this)).start();
	}

}
