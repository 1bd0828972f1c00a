/*
 * Dialog click handler that cancels the dialog which delivered the click. Cancelling also fires
 * that dialog's cancel listener, if it has one.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

/** 取消按钮点击 **/
final class EntryHrefCancelListener implements DialogInterface.OnClickListener {
	final EntryHrefAct activity;

	EntryHrefCancelListener(final EntryHrefAct entryHrefAct) {
		activity = entryHrefAct;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
