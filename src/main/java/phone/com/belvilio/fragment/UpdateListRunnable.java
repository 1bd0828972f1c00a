/*
 * Applies the all-songs load to the list on the fragment's handler. On the first run it creates
 * the adapter from AppConfig.songs and attaches it, and later runs give the existing adapter the
 * current list and redraw. Every run hides the loading indicator.
 */
package phone.com.belvilio.fragment;

import android.view.View;

import phone.com.belvilio.adapter.SongListAdapter;
import phone.com.belvilio.b.AppConfig;

final class UpdateListRunnable implements Runnable {
    UpdateListRunnable(HomeFragment owner) {
        this.owner = owner;
    }
    final HomeFragment owner;
    @Override
    public final void run() {
        if (owner.songAdapter == null) {
            owner.songAdapter = new SongListAdapter(
                    AppConfig.songs, owner.activity,
                    owner.handler, owner.listView);
            owner.listView.setRefreshAdapter(owner.songAdapter);
        } else {
            // loadSongs assigns a new list to AppConfig.songs, so the adapter must be given the
            // current reference before it redraws.
            owner.songAdapter.setSongs(AppConfig.songs);
            owner.songAdapter.notifyDataSetChanged();
        }
        owner.loadingView.setVisibility(View.GONE);
    }
}
