/*
 * Runnable that adds one request to a RequestQueue's queue field when it runs, so the put can
 * happen off the caller's thread.
 */
package core;

final class QueuePutTask implements Runnable {
    private final Request request;

    private RequestQueue requestQueue;

    QueuePutTask(RequestQueue requestQueue, Request request) {
        this.requestQueue = requestQueue;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            // If an interrupt arrives while put is waiting, the task ends and the request is not
            // queued.
            requestQueue.queue.put(request);
        } catch (InterruptedException ie) {
        }
    }
}
