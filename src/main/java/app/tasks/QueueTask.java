package app.tasks;

import app.rx.RequestQueue;

/**
 * Kind 4: the queue's delay is over; it drains again.
 */
public final class QueueTask implements Runnable {
    public final RequestQueue queue;
    public final int kind;

    public QueueTask(RequestQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (queue.lock) {
            queue.delayed = false;
        }
        queue.drain();
    }
}
