/*
 * Receives download progress events and posts a new DownloadStartTask for each one to the
 * adapter's handler, so the follow-up work runs on that handler's thread and not the caller's.
 */
package phone.com.belvilio.adapter;

import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.helper.DownloadCallback;

/**
 * 下载时监听器
 */
final class DownloadListenerAdapter implements DownloadCallback {

	private final String filename;
	final SongListAdapter adapter;

	DownloadListenerAdapter(final SongListAdapter adapter, final String filename) {
		this.adapter = adapter;
		this.filename = filename;
	}

	@Override
	public void onProgress(DownloadEvent event) {
		adapter.handler.post(new DownloadStartTask(this, event, filename));
	}

}
