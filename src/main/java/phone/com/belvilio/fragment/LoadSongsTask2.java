/*
 * Runs one pull-to-refresh cycle. In the background it checks connectivity, and when online it
 * posts the loading view and starts the fragment's song query. onPostExecute then ends the list's
 * refresh state, whichever branch ran.
 */
package phone.com.belvilio.fragment;

import android.os.AsyncTask;

import com.belvilio.mmutils.NetworkUtils;

import phone.com.belvilio.b.AppConfig;

final class LoadSongsTask2 extends AsyncTask<Void, Void, String[]> {

	final MoreSongsFragment owner;
	
	LoadSongsTask2(MoreSongsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	protected final String[] doInBackground(Void[] params) {
		// When the application context reports no network, nothing is posted and the refresh just
		// completes.
		if (!NetworkUtils.isNetworkAvailable(AppConfig.context)) {
			return null;
		} else if (!NetworkUtils.isNetworkAvailable(owner.activity)) {
			owner.handler.post(new HideLoadingTask(owner));
		} else {
			owner.handler.post(new ShowLoadingTask(owner));
			owner.onStartLoad();
		}
		return null;
	}
	
	@Override
	protected final void onPostExecute(String[] result)
	{
		owner.listView.onRefreshComplete();
		super.onPostExecute(result);
	}

}
