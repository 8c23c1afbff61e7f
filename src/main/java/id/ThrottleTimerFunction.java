/*
 * Schedules ticks aligned to whole minutes of a connection's elapsed time. Kind 0 takes an
 * Observable and flatMaps each item into kind 1, which builds one timer that fires at the next
 * full minute, or nothing when the connection has no start time. Tracker and state are captured at
 * construction and shared by both kinds.
 */
package id;

import android.text.format.DateUtils;
import app.wallet.payments.ConnectionTracker;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import domain.ConnectionState;

public final class ThrottleTimerFunction implements Function {
    public final int kind;
    public final ConnectionTracker tracker;
    public final ConnectionState session;

    public ThrottleTimerFunction(ConnectionTracker connectionTracker, ConnectionState connectionState, int i) {
        this.kind = i;
        this.tracker = connectionTracker;
        this.session = connectionState;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ConnectionTracker connectionTracker = this.tracker;
                // getClass() throws NullPointerException right away if the tracker is null.
                connectionTracker.getClass();
                ConnectionState connectionState = this.session;
                return ((Observable) obj).flatMap(new ThrottleTimerFunction(connectionTracker, connectionState, 1));
            default:
                ConnectionTracker activeTracker = this.tracker;
                activeTracker.getClass();
                ConnectionState trackedState = this.session;
                Observable observable;
                // A start time of 0 yields an empty Observable that completes without emitting, so
                // flatMap adds nothing. Otherwise, for example, 125,000 ms elapsed leaves 5,000
                // past the minute and the timer waits 55,000 ms; exactly on a minute boundary it
                // waits a full 60,000.
                if (trackedState.startTime != 0L) {
                    // wait until the next full minute of elapsed time
                    long delay = DateUtils.MINUTE_IN_MILLIS - activeTracker.elapsedMillis(trackedState) % DateUtils.MINUTE_IN_MILLIS;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Objects.requireNonNull(unit, "unit is null");
                    Scheduler scheduler = activeTracker.scheduler;
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    observable = new ObservableTimer(Math.max(delay, 0L), unit, scheduler);
                } else {
                    observable = ObservableEmpty.INSTANCE;
                }
                return observable;
        }
    }
}
