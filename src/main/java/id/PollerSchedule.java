package id;

import heatmap.HeatmapPoller;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * When the heatmap poller asks again: kind 0 (repeat) and kind 1 (retry after a failure) both wait
 * the poller's period on its scheduler.
 */
public final class PollerSchedule implements Function<Observable<?>, ObservableSource<?>> {
    public final HeatmapPoller poller;
    public final int kind;

    public PollerSchedule(HeatmapPoller poller, int kind) {
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public ObservableSource<?> apply(Observable<?> signals) {
        return signals.flatMap(signal -> Observable.timer(HeatmapPoller.PERIOD_MILLIS, TimeUnit.MILLISECONDS, (Scheduler) poller.scheduler));
    }
}
