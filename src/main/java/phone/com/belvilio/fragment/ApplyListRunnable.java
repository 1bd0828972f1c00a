/*
 * Runs on the fragment's handler after a playlist load in HomeFragment.loadSongs has built a new
 * adapter. It attaches that adapter to the list and hides the loading indicator that
 * ShowLoadingRunnable showed.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class ApplyListRunnable implements Runnable {
    ApplyListRunnable(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        owner.listView.setRefreshAdapter(owner.songAdapter);
        owner.loadingView.setVisibility(View.GONE);
    }
}
