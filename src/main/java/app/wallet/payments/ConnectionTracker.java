package app.wallet.payments;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

import logging.Logger;

import domain.ConnectionState;

/**
 * Measures how long connection sessions have lasted, by the clock of its scheduler.
 */
public final class ConnectionTracker {
    public final Scheduler scheduler;
    /** Logs the tracked connection's failures (an app.logging.Logger). */
    public final Object logger = Logger.forClass(ConnectionTracker.class);

    /**
     * Where the data of the tracked connection is buffered, set by its owner; null until then.
     */
    public Object source;

    /** The main screen's tracker: its clock and the driver's statistics store; null otherwise. */
    public final Object clock;
    public final Object statistics;

    public ConnectionTracker(Scheduler scheduler) {
        this(null, null, scheduler);
    }

    public ConnectionTracker(Object clock, Object statistics, Scheduler scheduler) {
        this.clock = clock;
        this.statistics = statistics;
        this.scheduler = scheduler;
    }

    public long elapsedMillis(ConnectionState state) {
        return scheduler.now(TimeUnit.MILLISECONDS) - state.startTime;
    }
}
