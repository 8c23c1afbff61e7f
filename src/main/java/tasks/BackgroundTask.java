package tasks;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

/**
 * Work to run off the main thread, on its scheduler.
 */
public final class BackgroundTask implements Callable<Object> {
    public final Callable<Object> work;
    public final Scheduler scheduler;

    public BackgroundTask(Callable<Object> work, Scheduler scheduler) {
        this.work = work;
        this.scheduler = scheduler;
    }

    @Override
    public Object call() throws Exception {
        return work.call();
    }
}
