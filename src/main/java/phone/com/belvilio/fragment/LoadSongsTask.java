/*
 * Pull-to-refresh worker. doInBackground reloads songs through loadSongs only when the network is
 * available, and onPostExecute ends the refresh animation whether or not a reload happened. The
 * result is always null.
 */
package phone.com.belvilio.fragment;

import android.os.AsyncTask;

import com.belvilio.mmutils.NetworkUtils;
import phone.com.belvilio.b.AppConfig;

final class LoadSongsTask extends AsyncTask<Void, Void, String[]> {
    private LoadSongsTask(HomeFragment owner2) {
        owner = owner2;
    }

    /**
     * The byte argument is ignored, and this constructor only delegates to the private one.
     */
    LoadSongsTask(HomeFragment owner2,
                  byte b) {
        this(owner2);
    }
    final HomeFragment owner;
    @Override
    protected final String[] doInBackground(Void... params) {
        if(NetworkUtils.isNetworkAvailable(AppConfig.context)) {
            // Runs in the background; loadSongs posts its view updates to the fragment's handler.
            HomeFragment.loadSongs(owner);
        }
        return null;
    }
    @Override
    protected final void onPostExecute(String[] result) {
        // AsyncTask runs this on the main thread, so the refresh header can be reset directly.
        owner.listView.onRefreshComplete();
        super.onPostExecute(result);
    }
}
