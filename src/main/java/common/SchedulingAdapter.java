package common;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Pairs the shared event consumer with the scheduler that its work runs on.
 */
public final class SchedulingAdapter {
    public final Consumer<Object> adapter;
    public final Scheduler scheduler;

    public SchedulingAdapter(Consumer<Object> adapter, Scheduler scheduler) {
        this.adapter = adapter;
        this.scheduler = scheduler;
    }
}
