/*
 * Posted by loadSongs after the all-songs load left a non-empty AppConfig.songs, and it hides the
 * empty-list message.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class HideEmptyViewTask implements Runnable {
    HideEmptyViewTask(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        owner.emptyView.setVisibility(View.GONE);
    }
}
