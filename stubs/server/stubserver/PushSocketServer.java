/*
 * Stand-in for the websocket push server that cn.bmob.push.PushService subscribes to, which can't be
 * had here. It listens on 127.0.0.1 only, keeps the path of each subscription and every text a
 * client sends (the heartbeat "h" among them), and lets a test or a run push a text message to the
 * subscribed clients.
 */
package stubserver;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class PushSocketServer extends WebSocketServer {
	/** The path and query of each subscription, in order. */
	public final BlockingQueue<String> subscriptions = new LinkedBlockingQueue<String>();
	/** Every text the clients sent, in order. */
	public final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
	private final CountDownLatch started = new CountDownLatch(1);

	public PushSocketServer() throws InterruptedException {
		super(new InetSocketAddress("127.0.0.1", 0));
		setReuseAddr(true);
		start();
		started.await();
	}

	/** host:port for the app's server host setting. */
	public String hostAndPort() {
		return "127.0.0.1:" + getPort();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		subscriptions.add(handshake.getResourceDescriptor());
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		received.add(message);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
	}

	@Override
	public void onStart() {
		started.countDown();
	}
}
