/*
 * Posted first by every loadSongs call, and it shows the loading indicator until an apply or
 * update runnable hides it.
 */
package phone.com.belvilio.fragment;

import android.view.View;

final class ShowLoadingRunnable implements Runnable {
    ShowLoadingRunnable(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        owner.loadingView.setVisibility(View.VISIBLE);
    }
}
