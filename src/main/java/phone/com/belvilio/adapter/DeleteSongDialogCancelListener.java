/*
 * Negative-button handler for the dialog shown by DeleteSongDialogListener. The body is empty, so
 * choosing cancel only closes the dialog.
 */
package phone.com.belvilio.adapter;

import android.content.DialogInterface;

final class DeleteSongDialogCancelListener implements DialogInterface.OnClickListener {
    final DeleteSongDialogListener owner;

    DeleteSongDialogCancelListener(DeleteSongDialogListener owner) {
        this.owner = owner;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {

    }

}
