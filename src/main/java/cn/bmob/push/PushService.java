/*
 * Hosts the push socket in a service. onCreate builds the static SocketManager and hands it this
 * service's callback list. Each start command leaves a live connection alone; otherwise it sets
 * the heartbeat interval from the network type and connects, or disconnects when no network is
 * available. onDestroy disconnects, kills the callback list and ends the whole process.
 */
package cn.bmob.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.bmob.push.socket.ISocketServiceCallback;
import cn.bmob.push.socket.SocketManager;
import cn.bmob.push.socket.SocketServiceStub;
import cn.bmob.push.socket.StopListener;
import config.PushConfig;
import core.NetworkUtil;

public class PushService extends Service {
	/**
	 * 功能:socket 连接管理
	 */
	protected static SocketManager socketManager = null;
	final android.os.RemoteCallbackList<ISocketServiceCallback> callbacks = new android.os.RemoteCallbackList<>();
	private StopListener connectionCallback = new ServiceStopListener(this);
	private SocketServiceStub binder = new PushServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Only intents whose action is this class's full name get the binder; any other bind gets
		// null and fails.
		return PushService.class.getName().equals(intent.getAction()) ? binder : null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		socketManager = new SocketManager(getApplicationContext());
		socketManager.callbacks = callbacks;
	}

	@Override
	public void onDestroy() {
		socketManager.disconnect();
		callbacks.kill();
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			Log.v("PushService", "handleCommand() pid:" + android.os.Process.myPid() + " tid:" + android.os.Process.myTid());
		} else {
			if (socketManager.isConnected()) {//长连接已成功建立，直接不做处理
				Log.d("PushService", "Is connected");
			} else {
				if (NetworkUtil.isAvailable(getApplicationContext())) {//有可用网络的情况下才去重新连接长连接
					String netType = intent.getStringExtra("net");
					// Wi-Fi, by the "net" extra or the live check, gives 600 seconds and mobile
					// gives 300. The value goes into the heartbeat parameter of the socket URL. If
					// neither matches, the interval keeps its previous value.
					if ("wifi".equals(netType) || NetworkUtil.isWifi(this.getApplicationContext())) {
						PushConfig.heartbeatInterval = 600;
					} else if ("mobile".equals(netType) || NetworkUtil.isMobile(this.getApplicationContext())) {
						PushConfig.heartbeatInterval = 5 * 60;
					}
					// setListener also calls connect, which does nothing while the socket is
					// already connected.
					socketManager.setListener(connectionCallback);
				} else {//如果没有可用网络，就断开长连接
					socketManager.disconnect();
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

}
