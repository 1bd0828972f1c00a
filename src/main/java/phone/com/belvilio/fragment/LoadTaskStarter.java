/*
 * Connects the list's pull-to-refresh to a new LoadSongsTask2; each gesture builds a fresh task,
 * as an AsyncTask can execute only once.
 */
package phone.com.belvilio.fragment;

import phone.com.belvilio.view.RefreshListener;

final class LoadTaskStarter implements RefreshListener {

	final MoreSongsFragment owner;
	
	LoadTaskStarter(MoreSongsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onRefresh() {
		new LoadSongsTask2(owner).execute(new Void[0]);
	}

}
