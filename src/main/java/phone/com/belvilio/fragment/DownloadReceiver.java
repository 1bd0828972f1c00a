/*
 * Keeps the owning fragment's song list and adapter in step with download broadcasts. A download
 * broadcast finds the song whose file URL equals the intent's data_url. It copies the reported
 * progress into that song and into the adapter's copy. At 100 percent it drops the finished task
 * from the shared AppConfig.downloadTasks map. A delete broadcast resets the matching song to
 * not-local with zero progress, and the refresh and error broadcasts only redraw the list.
 */
package phone.com.belvilio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;

final class DownloadReceiver extends BroadcastReceiver {

	final MoreSongsFragment owner;
	
	DownloadReceiver(MoreSongsFragment moreSongsFragment) {
		owner = moreSongsFragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("action_download".equals(intent.getAction())) {
			if (owner.songs == null)
				return;
			String dataUrl = intent.getStringExtra("data_url");
			float progress = intent.getFloatExtra("data_progress", 0.0F);
			DownloadTask task = AppConfig.downloadTasks.get(dataUrl);
			// Updates for a URL with no registered task are dropped unless they report 100, so a
			// completion still reaches the row after the task is gone.
			if (task == null && progress != 100.0F)
				return;
			int i = 0;
			for(;;)
			{
				if (i >= owner.songs.size())
				{
					return;
				}
				Song song = owner.songs.get(i);
				// Matched as the delete branch below does: local songs by their stored file URL.
				if (dataUrl.equals(song.isLocalBean() ? song.getMp3_file_url() : song.getMp3_url().getFileUrl())) {
					song.setDownloadPercent(progress);
					if (owner.adapter != null) {
						// The adapter's list is read at the same index i; SongsQueryListener hands
						// the adapter owner.songs both when building it and when refreshing it.
						owner.adapter.getSongs().get(i).setDownloadPercent(progress);
						owner.adapter.notifyDataSetChanged();
					}
					// Cleanup runs once, on completion: the record is deleted, the task cancelled
					// and the map entry removed, so later partial updates for this URL stop at the
					// guard above.
					if (progress == 100.0F && task != null)
					{
						task.deleteRecord(dataUrl);
						task.cancel();
						AppConfig.downloadTasks.remove(dataUrl);
					}
					break;
				}
				i++;
			}
		}
		else if ("action_refresh_list".equals(intent.getAction())) {
			if (owner.adapter != null)
				owner.adapter.notifyDataSetChanged();
		}
		else if ("action_download_error".equals(intent.getAction())) {
			// A short toast with a download-failure message is shown on the fragment's activity,
			// then the list is redrawn.
			Toast.makeText(owner.activity, "下载失败", Toast.LENGTH_SHORT).show();
			if (owner.adapter != null)
				owner.adapter.notifyDataSetChanged();
		}
		else if (("action_delete_item".equals(intent.getAction())) && (owner.songs != null)) {
			String dataUrl = intent.getStringExtra("data_url");
			for (int i = 0; i < owner.songs.size(); i++)
			{
				Song song = owner.songs.get(i);
				String songFileUrl = "";
				if (song.isLocalBean()) {
					songFileUrl = song.getMp3_file_url();
				} else {
					songFileUrl = song.getMp3_url().getFileUrl();
				}
				if (dataUrl.equals(songFileUrl)) {
					song.setLocalBean(false);
					song.setDownloadPercent(0);
					if (owner.adapter != null)
						owner.adapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}
	
}
