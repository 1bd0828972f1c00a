/*
 * Bridges the list's pull-to-refresh callback to HomeFragment: each pull starts a new
 * LoadSongsTask, whose onPostExecute ends the refresh.
 */
package phone.com.belvilio.fragment;


final class RefreshListener implements phone.com.belvilio.view.RefreshListener {
    RefreshListener(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void onRefresh() {
        new LoadSongsTask(owner, (byte) 0).execute(new Void[0]);
    }
}
