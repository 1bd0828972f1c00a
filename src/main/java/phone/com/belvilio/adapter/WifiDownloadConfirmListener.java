/*
 * Starts the download after the user agrees to download without Wi-Fi, in the prompt shown by
 * DownloadClickListener. It forwards the captured URL, file name and song to
 * SongListAdapter2.startDownload.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

import phone.com.belvilio.bean.Song;

final class WifiDownloadConfirmListener implements
		DialogInterface.OnClickListener {
	final DownloadClickListener owner;
	// parameters
	private final String url;
	private final String fileName;
	private final Song song;

	WifiDownloadConfirmListener(DownloadClickListener owner,
			String url, String fileName, Song song) {
		this.owner = owner;

		// parameters
		this.url = url;
		this.fileName = fileName;
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// owner.owner is the SongListAdapter2 held by DownloadClickListener, which is the same
		// adapter its Wi-Fi branch passes.
		SongListAdapter2.startDownload(owner.owner, url, fileName,
				song);
	}

}
