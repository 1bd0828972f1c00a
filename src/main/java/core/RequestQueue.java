/*
 * Holds an unbounded, thread-safe FIFO queue of Request objects, visible to its package.
 */
package core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue {
	final BlockingQueue<Request> queue = new LinkedBlockingQueue<Request>();
}
