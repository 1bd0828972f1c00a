/*
 * Pauses the shared DownloadTask for the cell's URL, if one is registered, then redraws the list
 * and logs a pause event with the file name.
 */
package phone.com.belvilio.adapter;

import android.view.View;

import com.analytics.events.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;

final class PauseClickListener2 implements View.OnClickListener {
    final SongListAdapter2 adapter;
    private final String fileName;
    private final String url;

    PauseClickListener2(SongListAdapter2 adapter, String url, String fileName) {
        this.adapter = adapter;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View v) {
        DownloadTask task = AppConfig.downloadTasks.get(url);
        if (task != null) {
            task.pause();
        }
        // Redraws even without a task, so getView reads each action icon again from the task
        // state.
        adapter.notifyDataSetChanged();
        Analytics.logEvent(adapter.context, "pause_download", fileName);
    }
}
