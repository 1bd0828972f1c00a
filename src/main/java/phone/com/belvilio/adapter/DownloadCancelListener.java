/*
 * Negative-button handler for a dialog owned by DownloadClickListener3. Its body is empty, so the
 * dialog only closes.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
	final DownloadClickListener3 owner;

	DownloadCancelListener(DownloadClickListener3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
