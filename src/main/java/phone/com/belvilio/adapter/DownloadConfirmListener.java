/*
 * Positive-button handler that starts a download once the user confirms in a dialog from
 * DownloadClickListener3. It passes the captured URL, file name and song to
 * SongListAdapter2.startDownload.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

import phone.com.belvilio.bean.Song;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final DownloadClickListener3 owner;
	// parameters
	private final String url;
	private final String fileName;
	private final Song song;

	DownloadConfirmListener(DownloadClickListener3 owner, String url,
			String fileName, Song song) {
		this.owner = owner;

		// parameters
		this.url = url;
		this.fileName = fileName;
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// owner.adapter must be the SongListAdapter2 that startDownload expects.
		SongListAdapter2.startDownload(owner.adapter, url, fileName,
				song);
	}

}
