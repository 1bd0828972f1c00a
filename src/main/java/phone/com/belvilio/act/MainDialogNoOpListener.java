/*
 * Dialog click handler for the main activity whose onClick does nothing, so pressing the button
 * adds no action of its own.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

final class MainDialogNoOpListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainDialogNoOpListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
