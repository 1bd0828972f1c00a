/*
 * Stand-in for the websocket client library's connection exception (websocket.SocketConnectionException),
 * thrown by SocketConnection.connect when the connection cannot be started.
 */
package websocket;

public class SocketConnectionException extends Exception {

	public SocketConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
