/*
 * Redraws the app's custom text views across a view tree, and stops the preview player when it is
 * playing a given path.
 */
package phone.com.belvilio.helper;

import android.view.View;
import android.view.ViewGroup;

import com.belvilio.mmutils.AudioPlayer;

import phone.com.belvilio.act.PlayAct;
import phone.com.belvilio.view.MyButton;
import phone.com.belvilio.view.MyEditText;
import phone.com.belvilio.view.MyTextView;

public final class UiUtils {

	public static void invalidateViews(View view) {
		if (view != null) {
			// Groups are not invalidated themselves. Only leaves of the three custom types are.
			if (view instanceof ViewGroup) {
				for (int i = 0, max = ((ViewGroup) view).getChildCount(); i < max; i++) {
					View child = ((ViewGroup) view).getChildAt(i);
					invalidateViews(child);
				}
			} else if (view instanceof MyTextView || view instanceof MyButton || view instanceof MyEditText) {
				view.invalidate();
			}
		}
	}

	/** 终止试听播放 */
	public static void stopPlayback(final String path) {
		try {
			boolean playing = AudioPlayer.getInstance().getPlayer() != null && AudioPlayer.getInstance().getPlayer().isPlaying();
			// Releases the player only when it is playing exactly this path. All errors are
			// swallowed, so a failure leaves playback as it was.
			if (playing && AudioPlayer.currentPath != null && path != null && path.equals(AudioPlayer.currentPath)) {
				if (PlayAct.instance != null)
					PlayAct.instance.getNotificationManager().cancelAll();
				AudioPlayer.getInstance().getPlayer().release();
			}
		} catch (Exception e) {
		}
	}

}
