package workers;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Work run on a thread of its own; the emitter completes when the work has ended, or fails with
 * its error.
 */
public final class BackgroundWorker {
    public final Runnable work;
    public CompletableEmitter emitter;

    public BackgroundWorker(Runnable work) {
        this.work = work;
    }

    public void start() {
        CompletableEmitter done = emitter;
        new Thread(() -> {
            try {
                work.run();
                done.onComplete();
            } catch (RuntimeException e) {
                done.tryOnError(e);
            }
        }, "BackgroundWorker").start();
    }
}
