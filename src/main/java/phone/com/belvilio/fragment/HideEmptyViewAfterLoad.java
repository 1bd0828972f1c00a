/*
 * Posted by loadSongs after a playlist load that returned at least one finished song, and it hides
 * the empty-list message.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class HideEmptyViewAfterLoad implements Runnable {
    HideEmptyViewAfterLoad(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        owner.emptyView.setVisibility(View.GONE);
    }
}
