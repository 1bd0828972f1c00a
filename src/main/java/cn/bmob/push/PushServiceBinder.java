/*
 * Binder handed to clients that bind to PushService. It adds and removes their
 * ISocketServiceCallback objects in the service's callbacks list. It also reports whether the
 * socket held in the static PushService.socketManager is connected. None of its methods reads the
 * params bundle.
 */
package cn.bmob.push;

import android.os.Bundle;
import android.os.RemoteException;

import cn.bmob.push.socket.ISocketServiceCallback;
import cn.bmob.push.socket.SocketServiceStub;

final class PushServiceBinder extends SocketServiceStub {
	private final PushService service;

	PushServiceBinder(PushService service) {
		this.service = service;
	}

	@Override
	public void registerCallback(Bundle params, ISocketServiceCallback callback) throws RemoteException {
		service.callbacks.register(callback);
	}

	@Override
	public void unregisterCallback(Bundle params, ISocketServiceCallback callback) throws RemoteException {
		service.callbacks.unregister(callback);
	}

	/**
	 * 1 when the socket is connected, else 0
	 */
	@Override
	public int queryStatus(Bundle params) throws RemoteException {
		return PushService.socketManager.isConnected() ? 1 : 0;
	}
}
