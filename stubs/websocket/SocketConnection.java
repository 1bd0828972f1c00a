/*
 * Stand-in for the websocket client library's connection (websocket.SocketConnection): a thin adapter
 * handing on to Java-WebSocket's WebSocketClient. Events reach the SocketConnectionHandler on the
 * client's thread.
 */
package websocket;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import android.util.Log;

public class SocketConnection {

	private volatile WebSocketClient client;

	public boolean isConnected() {
		WebSocketClient current = client;
		return current != null && current.isOpen();
	}

	/** Starts connecting to url; ignored while a connection is opening or open. */
	public synchronized void connect(String url, final SocketConnectionHandler handler) throws SocketConnectionException {
		if (client != null && !client.isClosing() && !client.isClosed()) {
			return;
		}
		URI uri;
		try {
			uri = new URI(url);
		} catch (URISyntaxException e) {
			throw new SocketConnectionException("bad url " + url, e);
		}
		client = new WebSocketClient(uri) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				handler.onOpen();
			}

			@Override
			public void onMessage(String message) {
				handler.onTextMessage(message);
			}

			@Override
			public void onMessage(ByteBuffer bytes) {
				byte[] payload = new byte[bytes.remaining()];
				bytes.get(payload);
				handler.onBinaryMessage(payload);
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				handler.onClose(code, reason);
			}

			@Override
			public void onError(Exception ex) {
				Log.w("SocketConnection", "websocket error", ex);
			}
		};
		client.connect();
	}

	public void sendTextMessage(String payload) {
		WebSocketClient current = client;
		if (current != null && current.isOpen()) {
			current.send(payload);
		}
	}

	/** Closes the connection; its onClose follows on the client's thread. */
	public void disconnect() {
		WebSocketClient current;
		synchronized (this) {
			current = client;
			client = null;
		}
		if (current != null) {
			current.close();
		}
	}

	/** Drops a connection that is closing or closed, so the next connect starts a new one. */
	public synchronized void handleClose() {
		if (client != null && (client.isClosing() || client.isClosed())) {
			client = null;
		}
	}
}
