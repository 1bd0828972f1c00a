/*
 * Posted by loadSongs when a playlist load returned null or no songs, and it shows the empty-list
 * message.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class ShowEmptyViewAfterLoad implements Runnable {
    ShowEmptyViewAfterLoad(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        owner.emptyView.setVisibility(View.VISIBLE);
    }
}
