/*
 * Negative-button handler for the delete dialog; it does nothing, so the dialog closes and the
 * song, file and download stay as they were.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

final class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {

	final DeleteClickListener parent;

	DeleteCancelListener(final DeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Ignore
	}

}
