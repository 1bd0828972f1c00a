/*
 * Click handler for a song row's delete control in SongListAdapter2. It asks for confirmation in a
 * dialog and hands the URL, file name and song to the confirm listener.
 */
package phone.com.belvilio.adapter;

import android.app.AlertDialog;
import android.view.View;

import app.resource.StringIds;
import phone.com.belvilio.bean.Song;

final class DeleteSongDialogListener implements View.OnClickListener {
    final SongListAdapter2 owner;
    // parameters
    private final String url;
    private final String fileName;
    private final Song song;

    DeleteSongDialogListener(SongListAdapter2 owner, String url, String fileName, Song song) {
        this.owner = owner;

        // parameters
        this.url = url;
        this.fileName = fileName;
        this.song = song;
    }

    @Override
	public void onClick(View v) {
        // Nothing is deleted here. Only the positive button leads to
        // DeleteSongDialogConfirmListener, while the negative one closes the dialog.
        new AlertDialog.Builder(owner.context)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(StringIds.common_tip_dialog_title)
                .setMessage(StringIds.comfirm_to_delete_song)
                .setPositiveButton(StringIds.ok,
                        new DeleteSongDialogConfirmListener(this, url, fileName, song))

                .setNegativeButton(StringIds.cancel,
                        new DeleteSongDialogCancelListener(this)).show();
    }

}
