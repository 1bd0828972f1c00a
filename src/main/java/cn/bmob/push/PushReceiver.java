package cn.bmob.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the heartbeat alarm: sends the heartbeat on the open socket, else (re)starts PushService
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// socketManager is static and stays null until the service has set it. On a dropped
		// connection the service is started again, and it reconnects.
		if (PushService.socketManager != null && PushService.socketManager.isConnected()) {
			PushService.socketManager.sendHeartbeat();
		} else {
			context.startService(new Intent(context, PushService.class));
		}
	}
}
