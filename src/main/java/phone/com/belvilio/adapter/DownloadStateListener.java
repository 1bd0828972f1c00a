/*
 * Turns each download progress callback into a DownloadStartRunnable posted on the adapter's
 * handler, so the task lookup and logging run on that handler's thread rather than the caller's.
 */
package phone.com.belvilio.adapter;

import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.helper.DownloadCallback;

final class DownloadStateListener implements DownloadCallback {
    final SongListAdapter2 adapter;
    private final String fileName;

    DownloadStateListener(SongListAdapter2 adapter, String fileName) {
        this.adapter = adapter;
        this.fileName = fileName;
    }

    @Override
    public final void onProgress(DownloadEvent event) {
        adapter.handler.post(new DownloadStartRunnable(this, event, fileName));
    }
}
