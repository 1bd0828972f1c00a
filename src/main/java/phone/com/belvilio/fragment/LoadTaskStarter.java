package phone.com.belvilio.fragment;

import phone.com.belvilio.view.RefreshListener;

/**
 * Starts a reload each time the list is pulled to refresh.
 */
final class LoadTaskStarter implements RefreshListener {

	final MoreSongsFragment owner;
	
	LoadTaskStarter(MoreSongsFragment paramMoreSongsFragment) {
		owner = paramMoreSongsFragment;
	}
	
	@Override
	public final void onRefresh() {
		new LoadSongsTask2(owner).execute(new Void[0]);
	}

}
