/*
 * Drives the repeat and retry timer functions on a TestScheduler, so their delays can be checked
 * to the millisecond without real waiting. The delayed timer waits the TimerState's offset before
 * each resubscription, and a negative offset behaves as no wait. The throttle timer waits until
 * the next whole minute counted from the session's start time, read on the tracker's clock.
 */
package id;

import static org.junit.Assert.assertEquals;

import app.wallet.payments.ConnectionTracker;
import domain.ConnectionState;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import timer.TimerState;

public class OfferTimersTest {

    @Test
    public void delayedTimerRepeatsAfterTheOffsetAndClampsANegativeOne() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger runs = new AtomicInteger();
        // take(3) bounds the chain to three runs. Only the first two are checked, so the scheduler
        // is never advanced far enough for the third.
        Observable.fromCallable(runs::incrementAndGet)
                .repeatWhen(new DelayedTimerFunction(new TimerState(300, scheduler), 0))
                .take(3)
                .test();
        assertEquals(1, runs.get());
        scheduler.advanceTimeBy(299, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
        // The repeat fires at exactly 300 ms, the offset, and not one millisecond earlier.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, runs.get());

        AtomicInteger attempts = new AtomicInteger();
        TestObserver<Integer> retried = Observable.<Integer>fromCallable(() -> {
                    if (attempts.incrementAndGet() < 2) {
                        throw new IllegalStateException("first attempt fails");
                    }
                    return attempts.get();
                })
                .retryWhen(new DelayedTimerFunction(new TimerState(-300, scheduler), 1))
                .test();
        // triggerActions runs only the tasks due at the current virtual time. The retry happening
        // here shows that the -300 offset became a zero delay.
        scheduler.triggerActions();
        retried.assertValue(2);
    }

    @Test
    public void throttleTimerWaitsForTheNextFullMinuteOfTheSession() {
        TestScheduler scheduler = new TestScheduler();
        // The clock reads 100 000 ms before the tracker is made. With a start time of 10 000, the
        // session is therefore already 90 000 ms old.
        scheduler.advanceTimeBy(100_000, TimeUnit.MILLISECONDS);
        ConnectionTracker tracker = new ConnectionTracker(scheduler);
        ConnectionState session = new ConnectionState();
        session.startTime = 10_000;
        AtomicInteger ticks = new AtomicInteger();
        Observable.fromCallable(ticks::incrementAndGet)
                .repeatWhen(new ThrottleTimerFunction(tracker, session, 0))
                .test();
        // 90 s have passed, so the next full minute is 30 s away.
        scheduler.advanceTimeBy(29_999, TimeUnit.MILLISECONDS);
        assertEquals(1, ticks.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, ticks.get());
        // After the first partial wait, each further tick comes a full 60 000 ms later.
        scheduler.advanceTimeBy(60_000, TimeUnit.MILLISECONDS);
        assertEquals(3, ticks.get());

        // The tick already waiting when the start time becomes 0 still fires. After it, no tick
        // comes during the next ten minutes.
        session.startTime = 0;
        scheduler.advanceTimeBy(60_000, TimeUnit.MILLISECONDS);
        assertEquals(4, ticks.get());
        scheduler.advanceTimeBy(600_000, TimeUnit.MILLISECONDS);
        assertEquals(4, ticks.get());
    }
}
