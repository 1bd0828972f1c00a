/*
 * Dialog click handler for the main activity whose onClick body is empty, so a click runs no extra
 * action.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

final class MainDialogDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainDialogDismissListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
