package phone.com.belvilio.adapter;

import phone.com.belvilio.bean.DownloadEvent;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;

/**
 * Runs on the adapter's handler; when the song was deleted in the meantime no task is cached for
 * the event URL any more, and nothing is started.
 */
final class DownloadStartTask implements Runnable {

	private final DownloadEvent event;
	private final String filename;
	final DownloadListenerAdapter owner;

	DownloadStartTask(final DownloadListenerAdapter owner, DownloadEvent event, String filename) {
		this.owner = owner;
		this.event = event;
		this.filename = filename;
	}

	@Override
	public void run() {
		DownloadTask task = AppConfig.downloadTasks.get(event.getUrl());
		if (task == null)
			return;
		task.resume();
		com.a.a.f_2.a(owner.adapter.context, "start_download", filename);
	}
}
