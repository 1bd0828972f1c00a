/*
 * Stops the owning PushService as soon as the socket layer reports that it has stopped.
 */
package cn.bmob.push;

import cn.bmob.push.socket.StopListener;

final class ServiceStopListener implements StopListener {
	private final PushService service;

	ServiceStopListener(PushService service) {
		this.service = service;
	}

	@Override
	public void onStop() {
		service.stopSelf();
	}
}
