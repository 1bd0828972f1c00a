/*
 * Negative-button handler for the download-without-Wi-Fi dialog; it does nothing, so no task is
 * created or started and the song is not saved.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

final class DownloadCancelListener2 implements android.content.DialogInterface.OnClickListener {

	final DownloadClickListener2 parent;

	DownloadCancelListener2(final DownloadClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Ignore
	}

}
