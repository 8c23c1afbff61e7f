package app.wallet.payments;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

import domain.ConnectionState;

/**
 * Measures how long connection sessions have lasted, by the clock of its scheduler.
 */
public final class ConnectionTracker {
    public final Scheduler scheduler;

    /**
     * Where the data of the tracked connection is buffered, set by its owner; null until then.
     */
    public Object source;

    public ConnectionTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public long elapsedMillis(ConnectionState state) {
        return scheduler.now(TimeUnit.MILLISECONDS) - state.startTime;
    }
}
