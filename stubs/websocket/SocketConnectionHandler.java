/*
 * Stand-in for the websocket client library's event handler (websocket.SocketConnectionHandler):
 * subclasses override the events they want. Events come on the connection's own thread.
 */
package websocket;

public class SocketConnectionHandler {

	public void onOpen() {
	}

	public void onClose(int code, String reason) {
	}

	public void onTextMessage(String payload) {
	}

	public void onRawTextMessage(byte[] payload) {
	}

	public void onBinaryMessage(byte[] payload) {
	}
}
