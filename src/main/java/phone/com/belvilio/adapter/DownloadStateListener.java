package phone.com.belvilio.adapter;

import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.helper.DownloadCallback;

/**
 * Download callback that hands each progress event over to the adapter's Handler thread, keyed by
 * file name.
 */
final class DownloadStateListener implements DownloadCallback {
    final SongListAdapter2 adapter;
    private final String path;

    DownloadStateListener(SongListAdapter2 songlistadapter2, String s) {
        this.adapter = songlistadapter2;
        this.path = s;
    }

    @Override
    public final void onProgress(DownloadEvent downloadevent) {
        // Posted rather than run inline because the callback may arrive off the handler's thread.
        adapter.handler.post(new DownloadStartRunnable(this, downloadevent, path));
    }
}
