/*
 * Posted by loadSongs when the all-songs load left AppConfig.songs null or empty, and it shows the
 * empty-list message.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class ShowEmptyViewTask implements Runnable {
    ShowEmptyViewTask(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        owner.emptyView.setVisibility(View.VISIBLE);
    }
}
