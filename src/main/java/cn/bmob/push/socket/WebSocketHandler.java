/*
 * Reacts to websocket events for one SocketManager. On open it schedules the repeating heartbeat
 * alarm, sized to the network type. On close it lets the connection clean up. Each text message
 * other than the "+h" heartbeat reply is broadcast within the app and passed to every registered
 * remote callback. Raw and binary frames are only logged.
 */
package cn.bmob.push.socket;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import config.PushConfig;
import core.NetworkUtil;
import websocket.SocketConnectionHandler;

final class WebSocketHandler extends SocketConnectionHandler {
	private SocketManager manager;

	WebSocketHandler(SocketManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onOpen() {
		Log.d("BmobPush", "Successful connection");
		// Alarm period in ms: 590000 on Wi-Fi, 290000 on mobile, 120000 otherwise. The first two
		// are 10 seconds under the 600 and 300 second heartbeat PushService sets for those
		// networks.
		long interval = 120000;
		if (NetworkUtil.isWifi(manager.context)) {
			interval = 590000;
		} else if (NetworkUtil.isMobile(manager.context)) {
			interval = 290000;
		}
		long firstTrigger = SystemClock.elapsedRealtime() + interval;
		//       通过定时器，每隔一定时间发一次广播
		//       SystemClock.elapsedRealtime()：系统重启开始到现在的毫秒数，包括手机睡眠(sleep)的时间
		manager.alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, firstTrigger, interval, manager.pendingIntent);
	}

	@Override
	public final void onClose(int code, String reason) {
		Log.d("BmobPush", "onClose reason= " + reason + " code= " + code);
		manager.socket.handleClose();
	}

	@Override
	public final void onTextMessage(String message) {
		if (!"+h".equals(message.trim())) {
			Intent intent = new Intent();
			intent.setAction(PushConfig.messageAction);
			// setPackage limits the broadcast to receivers in this app.
			intent.setPackage(manager.context.getPackageName());
			intent.putExtra("msg", message);
			manager.context.sendBroadcast(intent);// 发送　当收到推送消息时候　的广播
			// Bound clients get the same text through the callbacks they registered.
			Bundle params = new Bundle();
			params.putString("msg", message);
			// beginBroadcast must be paired with finishBroadcast. A callback in a dead process
			// throws RemoteException, which is logged so the loop still reaches the rest.
			for (int i = 0, n = manager.callbacks.beginBroadcast(); i < n; i++) {
				try {
					manager.callbacks.getBroadcastItem(i).onMessage(params);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			manager.callbacks.finishBroadcast();
		}
	}

	@Override
	public final void onRawTextMessage(byte[] payload) {
		System.out.println("onRawTextMessage size=" + payload.length);
	}

	@Override
	public final void onBinaryMessage(byte[] payload) {
		System.out.println("onBinaryMessage size=" + payload.length);
	}
}
