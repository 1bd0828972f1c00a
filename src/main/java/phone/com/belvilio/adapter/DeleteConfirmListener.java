/*
 * Carries out a confirmed delete: it drops any download task for the song's URL, stops playback of
 * the local file and deletes it, removes the song from the database, then broadcasts the deletion
 * and redraws the list.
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
import phone.com.belvilio.helper.UiUtils;

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

	private final Song song;
	private final String url;
	private final String filename;

	final DeleteClickListener parent;

	DeleteConfirmListener(final DeleteClickListener parent, String url, String filename, Song song) {
		this.parent = parent;
		this.url = url;
		this.filename = filename;
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消下载并删除文件
		DownloadTask task = AppConfig.downloadTasks.get(url);
		// The task is cancelled and taken out of AppConfig.downloadTasks before the redraw, so
		// getView finds no task for this url and shows the download action, and later progress
		// events find nothing to resume.
		if (task != null) {
			task.deleteRecord(url);// 删除数据库记录
			task.cancel();
			AppConfig.downloadTasks.remove(url);
		}
		String filePath = AppConfig.downloadDir + File.separator + filename;
		File file = new File(filePath);

		UiUtils.stopPlayback(file.getAbsolutePath());

		if (file.exists()) {
			file.delete();
		}

		// 从本地删除
		synchronized (AppContext.lock) {
			// The DAO is opened and closed under AppContext.lock, the same lock the download
			// listeners hold when they save songs.
			SongDao dao = new SongDao(parent.adapter.context, false);
			dao.deleteSong(song);
			dao.close();
		}

		Intent intent = new Intent("action_delete_item");
		intent.putExtra("data_url", url);
		parent.adapter.context.sendBroadcast(intent);

		parent.adapter.notifyDataSetChanged();
		com.a.a.f_2.a(parent.adapter.context, "delete_song", filename);
	}

}
