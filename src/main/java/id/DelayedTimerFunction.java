/*
 * Turns incoming signals into delays taken from a TimerState's offset. Kinds 0 and 1 take a whole
 * Observable and flatMap each item into a fresh instance of kind 2 or 3, which builds a one-shot
 * ObservableTimer of offset milliseconds on the state's scheduler. TimestampConsumer writes that
 * offset, so each delay uses the latest server-time difference at the moment its item arrives.
 */
package id;

import timer.TimerState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DelayedTimerFunction implements Function {
    public final int kind;
    public final TimerState owner;

    public DelayedTimerFunction(TimerState timerState, int i) {
        this.kind = i;
        this.owner = timerState;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Observable completions = (Observable) obj;
                TimerState timerState = this.owner;
                // getClass() here only forces an early NullPointerException if owner is null.
                timerState.getClass();
                return completions.flatMap(new DelayedTimerFunction(timerState, 2));
            case 1:
                Observable errors = (Observable) obj;
                TimerState retryState = this.owner;
                retryState.getClass();
                return errors.flatMap(new DelayedTimerFunction(retryState, 3));
            case 2:
                TimerState delayState = this.owner;
                // Read per item, not at construction, so later offset updates apply. Example:
                // offset 800 gives an 800 ms timer; offset -300 is clamped to 0 and fires at once.
                long delay = delayState.offset;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Objects.requireNonNull(unit, "unit is null");
                Scheduler scheduler = delayState.scheduler;
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new ObservableTimer(Math.max(delay, 0L), unit, scheduler);
            default:
                // The error itself is not used; only the offset decides the delay.
                Throwable error = (Throwable) obj;
                TimerState retryDelayState = this.owner;
                long retryDelay = retryDelayState.offset;
                TimeUnit retryUnit = TimeUnit.MILLISECONDS;
                Objects.requireNonNull(retryUnit, "unit is null");
                Scheduler retryScheduler = retryDelayState.scheduler;
                Objects.requireNonNull(retryScheduler, "scheduler is null");
                return new ObservableTimer(Math.max(retryDelay, 0L), retryUnit, retryScheduler);
        }
    }
}
