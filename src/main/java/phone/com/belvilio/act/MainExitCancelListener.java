package phone.com.belvilio.act;

import android.content.DialogInterface;

/**
 * Dismissal calls exitApplication(false), which differs from the logout path.
 */
final class MainExitCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainExitCancelListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.exitApplication(false);
	}
}
