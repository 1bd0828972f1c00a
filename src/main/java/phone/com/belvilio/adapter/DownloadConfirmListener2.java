/*
 * Positive-button handler for the download-without-Wi-Fi dialog. It runs the same steps as the
 * Wi-Fi branch of DownloadClickListener2: it reuses or creates the URL-keyed task, starts it if
 * idle, registers the song in memory and in the database, and redraws.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import com.belvilio.mmutils.AppContext;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.helper.DownloadTask;

final class DownloadConfirmListener2 implements android.content.DialogInterface.OnClickListener {

	private final Song song;
	private final String url;
	private final String filename;

	final DownloadClickListener2 parent;

	DownloadConfirmListener2(final DownloadClickListener2 parent, String url, String filename, Song song) {
		this.parent = parent;
		this.url = url;
		this.filename = filename;
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final SongListAdapter adapter = parent.adapter;
		DownloadTask task = AppConfig.downloadTasks.get(url);
		if (task == null) {
			task = new DownloadTask(url, AppConfig.downloadDir + File.separator + filename, adapter.context, filename);
			AppConfig.downloadTasks.put(url, task);
		}

		// A task that is already downloading is left alone, and then no broadcast or redraw
		// follows.
		if (!task.isDownloading()) {
			task.startDownload(new DownloadListenerAdapter(adapter, filename));

			if (AppConfig.songs != null && !AppConfig.songs.contains(song)) {
				// 存储到内存缓存列表
				if (!song.isLocalBean()) {
					song.setLocalBean(true);
					song.setMp3_file_name(song.getMp3_url().getFilename());
					song.setMp3_file_url(song.getMp3_url().getFileUrl());
					song.setImage_1_url(song.getImage_1() == null ? "" : song.getImage_1().getFileUrl());
				}

				AppConfig.songs.add(song);

				// 存储到数据库
				synchronized (AppContext.lock) {
					SongDao dao = new SongDao(adapter.context, false);
					dao.saveSong(song);
					dao.close();
				}
			}
			// The broadcast asks other screens to refresh; notifyDataSetChanged makes getView read
			// the task state again for this row.
			Intent intent = new Intent("action_refresh_list");
			adapter.context.sendBroadcast(intent);

			adapter.notifyDataSetChanged();
		}
	}

}
