/*
 * Callback that SocketManager.disconnect invokes after closing the socket.
 */
package cn.bmob.push.socket;

public interface StopListener {

	public void onStop();

}
