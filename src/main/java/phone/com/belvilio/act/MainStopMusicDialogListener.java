/*
 * Dialog click handler that cancels the live play screen's notifications, if that screen exists,
 * then calls exitApplication(true). Unlike the logout handler, it leaves the audio player
 * untouched.
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

final class MainStopMusicDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainStopMusicDialogListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			if (PlayAct.instance != null) {
				PlayAct.instance.getNotificationManager().cancelAll();
			}
		} catch (Exception e) {
		}

		activity.exitApplication(true);
	}
}
