/*
 * Positive-button handler of the delete prompt, which removes one downloaded song from every place
 * this code keeps it. It stops and unregisters any download task for the URL, stops playback of
 * the local file and deletes it, and deletes the song's database row under AppContext.lock. It
 * then broadcasts the URL and redraws the adapter.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import com.a.a.f_2;
import com.belvilio.mmutils.AppContext;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.helper.DownloadTask;
import phone.com.belvilio.helper.UiUtils;

final class DeleteSongConfirmListener implements DialogInterface.OnClickListener {
	final DeleteSongPromptListener owner;
	// parameters
	private final String url;
	private final String fileName;
	private final Song song;

	DeleteSongConfirmListener(DeleteSongPromptListener owner, String url,
			String fileName, Song song) {
		this.owner = owner;

		// parameters
		this.url = url;
		this.fileName = fileName;
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no task in the shared map for this URL, this step is skipped and only the file, row
		// and broadcast steps run.
		DownloadTask task = AppConfig.downloadTasks.get(url);
		if (task != null) {
			task.deleteRecord(url);
			task.cancel();
			AppConfig.downloadTasks.remove(url);
		}

		// 1. delete local file
		String fullPath = AppConfig.downloadDir + File.separator + fileName;
		// stop playback of the file before deleting it
		File file = new File(fullPath);
		UiUtils.stopPlayback(file.getAbsolutePath());
		// The result of File.delete is not checked, so the row is removed whether or not the file
		// went away.
		if (file.exists())
			file.delete();

		// 2. delete db entry
		synchronized (AppContext.lock) {
			// owner.owner is the SongListAdapter2 behind the prompt listener, and its context
			// opens the DAO.
			SongDao dao = new SongDao(owner.owner.context, false);
			dao.deleteSong(song);
			dao.close();
		}

		// Receivers of action_delete_item get the song's URL under the extra key data_url.
		Intent i = new Intent("action_delete_item");
		i.putExtra("data_url", url);
		owner.owner.context.sendBroadcast(i);

		owner.owner.notifyDataSetChanged();

		f_2.a(owner.owner.context, "delete_song", fileName);
	}

}
