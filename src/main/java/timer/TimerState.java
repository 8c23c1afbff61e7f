package timer;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * A repeating timer: the delay in milliseconds before each repeat, and the scheduler it runs on.
 */
public final class TimerState {
    public final long offset;
    public final Scheduler scheduler;

    public TimerState(long offset, Scheduler scheduler) {
        this.offset = offset;
        this.scheduler = scheduler;
    }
}
