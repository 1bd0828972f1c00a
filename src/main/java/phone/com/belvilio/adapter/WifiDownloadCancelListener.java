/*
 * Negative-button handler for the non-Wi-Fi download prompt. It does nothing, so no download
 * starts and the dialog closes.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

final class WifiDownloadCancelListener implements
		DialogInterface.OnClickListener {
	final DownloadClickListener owner;

	WifiDownloadCancelListener(DownloadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
