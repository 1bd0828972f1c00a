package phone.com.belvilio.adapter;

import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;

/**
 * Runs on the adapter's handler; it assumes a task is still cached for the event URL, and throws
 * if the song was deleted in the meantime.
 */
final class DownloadStartTask implements Runnable {

	private final DownloadEvent task;
	private final String filename;
	final DownloadListenerAdapter owner;

	DownloadStartTask(final DownloadListenerAdapter owner, DownloadEvent task, String filename) {
		this.owner = owner;
		this.task = task;
		this.filename = filename;
	}

	@Override
	public void run() {
		DownloadTask t = AppConfig.mediaCaches.get(task.getUrl());
		t.resume();
		com.a.a.f_2.a(owner.adapter.context, "start_download", filename);
	}
}
