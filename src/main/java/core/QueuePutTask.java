package core;

final class QueuePutTask implements Runnable {
    private final Request request;

    private RequestQueue service;

    QueuePutTask(RequestQueue service, Request request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            service.queue.put(request);
        } catch (InterruptedException ie) {
        }
    }
}
