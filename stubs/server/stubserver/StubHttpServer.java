/*
 * Stand-in for the app's outside HTTP servers, which can't be had here: the song and cover file
 * server (GET, with byte ranges, as DownloadPlanner and DownloadSegment ask for them) and the push
 * poll server (a text answer, such as the JSON array FetchTask reads). It listens on 127.0.0.1 only;
 * tests and the start command put the content in and point the app's settings at url(path).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubHttpServer implements AutoCloseable {
	private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

	private final HttpServer server;
	private final Map<String, byte[]> contents = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, String> types = new ConcurrentHashMap<String, String>();
	/** Every request as "METHOD path?query", in arrival order. */
	public final CopyOnWriteArrayList<String> requests = new CopyOnWriteArrayList<String>();
	/** Pause after each 4 KiB written, so a test can act while a download is under way. */
	public volatile int chunkDelayMillis;
	/** Send bodies chunked, with no Content-Length, as some servers do. */
	public volatile boolean noLength;

	public StubHttpServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.start();
	}

	/** Serves data at path (query ignored) and returns its URL. */
	public String put(String path, byte[] data) {
		contents.put(path, data);
		return url(path);
	}

	public String put(String path, String text) {
		types.put(path, "application/json; charset=utf-8");
		return put(path, text.getBytes(StandardCharsets.UTF_8));
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String path = exchange.getRequestURI().getPath();
		requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
		byte[] data = contents.get(path);
		if (data == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().add("Content-Type", types.getOrDefault(path, "application/octet-stream"));
		int from = 0, to = data.length - 1, status = 200;
		String range = exchange.getRequestHeaders().getFirst("Range");
		Matcher m = range == null ? null : RANGE.matcher(range);
		if (m != null && m.matches()) {
			from = Integer.parseInt(m.group(1));
			if (!m.group(2).isEmpty())
				to = Math.min(to, Integer.parseInt(m.group(2)));
			status = 206;
			exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
		}
		// A start past the end gives 206 with an empty body here, where an HTTP server answers
		// 416.
		int length = Math.max(0, to - from + 1);
		exchange.sendResponseHeaders(status, length == 0 ? -1 : noLength ? 0 : length);
		try (OutputStream out = exchange.getResponseBody()) {
			for (int i = from; i <= to; i += 4096) {
				out.write(data, i, Math.min(4096, to + 1 - i));
				out.flush();
				if (chunkDelayMillis > 0)
					Thread.sleep(chunkDelayMillis);
			}
		} catch (InterruptedException | IOException e) {
			// the client went away (a paused download): nothing more to send
		}
		exchange.close();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
