package latch;

/**
 * A latch that callers wait on until it is made ready.
 */
public final class ReadyLatch {
    public boolean ready;

    public synchronized void release() {
        ready = true;
        notifyAll();
    }
}
