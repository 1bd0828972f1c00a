/*
 * Pauses the running download of one song when its control is tapped, then redraws the list so the
 * row shows the new state.
 */
package phone.com.belvilio.adapter;

import android.view.View;

import com.a.a.f_2;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;

final class PauseDownloadListener implements View.OnClickListener {
	final SongListAdapter2 owner;
	// parameters
	private final String url;
	private final String fileName;

	PauseDownloadListener(SongListAdapter2 owner, String url, String fileName) {
		this.owner = owner;

		// parameters
		this.url = url;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		// The task is looked up by URL in the shared map. With no task nothing is paused, but the
		// list is still refreshed.
		DownloadTask task = AppConfig.downloadTasks.get(url);
		if (task != null)
			task.pause();
		owner.notifyDataSetChanged();

		f_2.a(owner.context, "pause_download", fileName);
	}

}
