/*
 * Handles a tap on a row's delete icon by asking for confirmation; deletion runs only in
 * DeleteConfirmListener when the positive button is pressed, and cancelling goes to
 * DeleteCancelListener, which does nothing.
 */
package phone.com.belvilio.adapter;

import android.app.AlertDialog;
import android.view.View;

import app.resource.StringIds;
import phone.com.belvilio.bean.Song;

/**
 * 删除
 */
final class DeleteClickListener implements android.view.View.OnClickListener {

	private final String url;
	private final String filename;
	private final Song song;
	final SongListAdapter adapter;

	DeleteClickListener(final SongListAdapter adapter, final String url, final String filename, final Song song) {
		this.adapter = adapter;
		this.url = url;
		this.filename = filename;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		// The url, file name and song are handed on unchanged, so the confirm step removes the
		// same task key and file this row used.
		new AlertDialog.Builder(adapter.context).setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(StringIds.common_tip_dialog_title).setMessage(StringIds.comfirm_to_delete_song)
				.setPositiveButton(StringIds.ok, new DeleteConfirmListener(this, url, filename, song))
				.setNegativeButton(StringIds.cancel, new DeleteCancelListener(this)).show();

	}
}
