package cn.bmob.push.socket;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import config.PushConfig;
import config.PushUtils;
import websocket.SocketConnection;
import websocket.SocketConnectionException;

public final class SocketManager {

	static {
		int heartbeat = PushConfig.heartbeatInterval;
	}

	AlarmManager alarmManager;
	PendingIntent pendingIntent;
	Context context;
	SocketConnection socket;
	/** The callbacks bound clients register; PushService hands in its list. */
	public android.os.RemoteCallbackList<ISocketServiceCallback> callbacks;
	private StopListener listener;

	public SocketManager(Context context) {
		this.context = context;
		this.socket = new SocketConnection();
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// WebSocketHandler.onOpen schedules this intent as the repeating heartbeat alarm;
		// FLAG_UPDATE_CURRENT reuses a matching pending intent that already exists.
		pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(PushConfig.heartbeatAction), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private synchronized void connect() {
		try {
			if (!socket.isConnected()) {//websocket并没有建立连接，才需要重新连接
				String subscribeKey = PushUtils.getSubscribeKey(context);
				String wSocketUrl = new StringBuilder().append("ws://").append(context.getApplicationContext().getSharedPreferences(PushConfig.prefsName, Context.MODE_PRIVATE).getString(PushConfig.serverHostKey, ""))
						.append("/sub?key=").append(subscribeKey).append("&cmd=sub&heartbeat="+PushConfig.heartbeatInterval).toString();
				socket.connect(wSocketUrl, new WebSocketHandler(this));
			}
		} catch (SocketConnectionException e) {
			e.printStackTrace();
		}
	}

	public final int sendMessage(PushMessage pushMessage) {
		// Returns the message's priority once sent, or 0 when the socket is down and nothing was
		// sent; a heartbeat frame always goes first.
		int priority = 0;
		if (socket.isConnected()) {
			socket.sendTextMessage("h");//先发一个心跳信息
			socket.sendTextMessage(new String(pushMessage.payload));
			priority = pushMessage.getPriority();
		}
		return priority;
	}

	public final void sendHeartbeat() {
		if (socket.isConnected()) {
			socket.sendTextMessage("h");
		}
	}

	public final synchronized void setListener(StopListener connectionCallback) {
		listener = connectionCallback;
		connect();
	}

	public final synchronized void disconnect() {
		socket.disconnect();
		if (listener != null) {
			listener.onStop();
		}
	}

	public final boolean isConnected() {
		return socket.isConnected();
	}
}
