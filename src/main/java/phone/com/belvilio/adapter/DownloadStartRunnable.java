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
    private final DownloadEvent result;
    private final String path;

    DownloadStartRunnable(DownloadStateListener downloadstatelistener,
            DownloadEvent downloadevent, String s) {
        this.listener = downloadstatelistener;
        this.result = downloadevent;
        this.path = s;
    }

    @Override
    public final void run() {
        // A task removed from mediaCaches meanwhile (the song was deleted) is not started.
        DownloadTask task = AppConfig.mediaCaches.get(result.getUrl());
        if (task == null) {
            return;
        }
        task.resume();
        Analytics.logEvent(listener.adapter.context, "start_download", path);
    }
}
