package phone.com.belvilio.adapter;

import com.analytics.events.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.DownloadEvent;

/**
 * Runs on the handler thread: resumes the cached task for the event's URL and logs the start.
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
        // Assumes the task is still in mediaCaches under the event's URL. If it has been removed,
        // get returns null and this throws.
        AppConfig.mediaCaches.get(result.getUrl()).resume();
        Analytics.logEvent(listener.adapter.context, "start_download", path);
    }
}
