package id;

import heatmap.HeatmapPoller;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The heatmap poller's request callbacks: kind 0 on subscribe (loading), kind 1 on success (the
 * next request waits a full period).
 */
public final class PollerCallback implements Consumer<Object> {
    public final HeatmapPoller poller;
    public final int kind;

    public PollerCallback(HeatmapPoller poller, int kind) {
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((BehaviorSubject<Boolean>) poller.loading).onNext(true);
                return;
            default:
                poller.delayMillis = HeatmapPoller.PERIOD_MILLIS;
        }
    }
}
