/*
 * Runs when the user confirms deletion in the dialog from DeleteSongDialogListener, and undoes a
 * song download step by step. Any task for the URL in AppConfig.downloadTasks has its record
 * deleted, is cancelled and is dropped from the map. Playback of the local file is stopped before
 * the file under AppConfig.downloadDir is deleted. The DAO removes the song while holding
 * AppContext.lock, and the adapter is refreshed after a broadcast.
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

final class DeleteSongDialogConfirmListener implements DialogInterface.OnClickListener {
    final DeleteSongDialogListener owner;
    // parameters
    private final String url;
    private final String fileName;
    private final Song song;

    DeleteSongDialogConfirmListener(DeleteSongDialogListener owner, String url,
            String fileName, Song song) {
        this.owner = owner;

        // parameters
        this.url = url;
        this.fileName = fileName;
        this.song = song;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        // A null result means no download is registered for this URL, and nothing is cancelled.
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
        // The absolute path passed here is built from the same directory and file name as the file
        // deleted below.
        UiUtils.stopPlayback(file.getAbsolutePath());
        if (file.exists())
            file.delete();

        // 2. delete db entry
        synchronized (AppContext.lock) {
            // A new DAO is opened and closed inside the lock for this single delete.
            SongDao dao = new SongDao(owner.owner.context, false);
            dao.deleteSong(song);
            dao.close();
        }

        // The broadcast carries the URL as data_url so that other screens can drop the item.
        Intent i = new Intent("action_delete_item");
        i.putExtra("data_url", url);
        owner.owner.context.sendBroadcast(i);

        owner.owner.notifyDataSetChanged();

        f_2.a(owner.owner.context, "delete_song", fileName);
    }

}
