/*
 * Handler that updates the play screen's progress on message 0 and reposts itself timed to the
 * next whole second.
 */
package phone.com.belvilio.act;

import android.os.Handler;
import android.os.Message;

final class PlayTimerHandler extends Handler {
	final PlayAct playAct;

	PlayTimerHandler(final PlayAct playAct) {
		this.playAct = playAct;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			int diff = playAct.updateProgress();
			// For example, a diff of 2350 gives a delay of 1000 - 350 = 650 ms.
			sendMessageDelayed(obtainMessage(0), 1000 - diff % 1000);
		}
			break;
		}
	}
}
