/*
 * Dialog click handler that cancels the play screen's notifications and releases the shared audio
 * player, then calls exitApplication(true).
 */
package phone.com.belvilio.act;

import android.content.DialogInterface;

import com.belvilio.mmutils.AudioPlayer;

final class MainLogoutDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainLogoutDialogListener(final MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each cleanup step is guarded, so a failure still reaches exitApplication(true).
		try {
			if (PlayAct.instance != null) {
				PlayAct.instance.getNotificationManager().cancelAll();
			}
			
			// The player is released before exiting so its resources are not kept once the app
			// closes.
			if (AudioPlayer.getInstance().getPlayer() != null) {
				AudioPlayer.getInstance().getPlayer().release();
			}
		} catch (Exception e) {
		}
		
		activity.exitApplication(true);
	}
}
