/*
 * Opens a confirmation dialog when a delete control in SongListAdapter2 is tapped. Confirming
 * passes the captured URL, file name and song to DeleteSongConfirmListener, which does the
 * deletion.
 */
package phone.com.belvilio.adapter;

import android.app.AlertDialog;
import android.view.View;

import app.resource.StringIds;
import phone.com.belvilio.bean.Song;

final class DeleteSongPromptListener implements View.OnClickListener {
	final SongListAdapter2 owner;
	// parameters
	private final String url;
	private final String fileName;
	private final Song song;

	DeleteSongPromptListener(SongListAdapter2 owner, String url,
			String fileName, Song song) {
		this.owner = owner;

		// parameters
		this.url = url;
		this.fileName = fileName;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built with the adapter's context, so that context must be able to show a
		// dialog.
		new AlertDialog.Builder(owner.context)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(StringIds.common_tip_dialog_title)
				.setMessage(StringIds.comfirm_to_delete_song)
				.setPositiveButton(StringIds.ok,
						new DeleteSongConfirmListener(this, url, fileName, song))

				.setNegativeButton(StringIds.cancel,
						new DeleteSongCancelListener(this)).show();
	}

}
