/*
 * Pauses the download cached for a row's URL, if there is one, then redraws the list so getView
 * picks the row's action from the task's new state.
 */
package phone.com.belvilio.adapter;

import android.view.View;

import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;

/**
 * 暂停
 */
final class PauseClickListener implements android.view.View.OnClickListener {

	private final String url;
	private final String filename;
	final SongListAdapter adapter;

	PauseClickListener(final SongListAdapter adapter, final String url, final String filename) {
		this.adapter = adapter;
		this.url = url;
		this.filename = filename;
	}

	@Override
	public void onClick(View v) {

		DownloadTask task = AppConfig.downloadTasks.get(url);
		if (task != null) {
			task.pause();
		}
		// The redraw happens even when no task was found.
		adapter.notifyDataSetChanged();
		
		com.a.a.f_2.a(adapter.context, "pause_download", filename);
	}

}
