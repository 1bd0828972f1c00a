package phone.com.belvilio.fragment;

import phone.com.belvilio.view.OnRefreshListener;

/**
 * Pull-to-refresh starts an AsyncTask, which clears the refresh header when it finishes.
 */
final class RefreshListener implements OnRefreshListener {
    RefreshListener(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void onRefresh() {
        new LoadSongsTask(owner, (byte) 0).execute(new Void[0]);
    }
}
