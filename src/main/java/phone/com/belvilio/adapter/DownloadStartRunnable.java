package phone.com.belvilio.adapter;

import com.analytics.events.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.helper.DownloadTask;

/**
 * Runs on the handler thread: resumes the cached task for the event's URL, if any, and logs the
 * start.
 */
final class DownloadStartRunnable implements Runnable {
    final DownloadStateListener listener;
    private final DownloadEvent event;
    private final String fileName;

    DownloadStartRunnable(DownloadStateListener listener,
            DownloadEvent event, String fileName) {
        this.listener = listener;
        this.event = event;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // A task removed from downloadTasks meanwhile (the song was deleted) is not started.
        DownloadTask task = AppConfig.downloadTasks.get(event.getUrl());
        if (task == null) {
            return;
        }
        task.resume();
        Analytics.logEvent(listener.adapter.context, "start_download", fileName);
    }
}
