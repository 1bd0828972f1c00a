/*
 * Starts or continues a song's download from its row. With no network it only shows a toast. On
 * Wi-Fi it starts at once; on any other network it asks first and leaves the start to
 * DownloadConfirmListener2, whose onClick repeats the Wi-Fi branch step for step, so the two must
 * change together. Starting also turns a remote song into a local one and stores it in memory and
 * in the database.
 */
package phone.com.belvilio.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.resource.StringIds;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.NetworkUtils;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.helper.DownloadTask;

/**
 * 继续或重新下载
 */
final class DownloadClickListener2 implements android.view.View.OnClickListener {

	private final String url;
	private final String filename;
	private final Song song;
	final SongListAdapter adapter;

	DownloadClickListener2(final SongListAdapter adapter, final String url, final String filename, final Song song) {
		this.adapter = adapter;
		this.url = url;
		this.filename = filename;
		this.song = song;
	}

	@Override
	public void onClick(View v) {

		if (!NetworkUtils.isNetworkAvailable(adapter.context)) {
			Toast.makeText(adapter.context, StringIds.net_error, Toast.LENGTH_SHORT).show();
			return;
		}

		if ("networkInfo_wifi".equals(NetworkUtils.getNetworkType(adapter.context))) {
			// Tasks are keyed by the song URL and reused, so a paused download goes on with its
			// cached task; a new task writes to downloadDir/filename.
			DownloadTask task = AppConfig.downloadTasks.get(url);
			if (task == null) {
				task = new DownloadTask(url, AppConfig.downloadDir + File.separator + filename, adapter.context,
						filename);
				AppConfig.downloadTasks.put(url, task);
			}

			if (!task.isDownloading()) {
				task.startDownload(new DownloadListenerAdapter(adapter, filename));

				// If AppConfig.songs is null the download still starts, but the song is neither
				// cached nor saved.
				if (AppConfig.songs != null && !AppConfig.songs.contains(song)) {
					// 存储到内存缓存列表
					if (!song.isLocalBean()) {
						// Copying the remote file name, file URL and cover URL into the local
						// fields lets getView read them once the song is a local bean; a missing
						// cover becomes an empty string, which getView treats as no cover.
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
				Intent intent = new Intent("action_refresh_list");
				adapter.context.sendBroadcast(intent);

				adapter.notifyDataSetChanged();
			}
		} else {
			new AlertDialog.Builder(adapter.context).setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(StringIds.common_tip_dialog_title).setMessage(StringIds.comfirm_to_download_without_wifi)
					.setPositiveButton(StringIds.ok, new DownloadConfirmListener2(this, url, filename, song))
					.setNegativeButton(StringIds.cancel, new DownloadCancelListener2(this)).show();
		}

	}
}
