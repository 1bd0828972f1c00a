/*
 * Negative-button handler for the delete prompt built by DeleteSongPromptListener. It does
 * nothing, so the dialog just closes and the song stays.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

final class DeleteSongCancelListener implements DialogInterface.OnClickListener {
	final DeleteSongPromptListener owner;

	DeleteSongCancelListener(DeleteSongPromptListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
