/*
 * Rate-limits a FIFO of PendingRequest objects. drain starts the head request only when both the
 * permit window and the request limiter report zero delay; it then records an entry in each window
 * and subscribes to the request's Single. All queue and flag changes happen under lock. markReady
 * sets a wakeup flag that makes drain return at once until drainPending clears the flag and
 * drains. A positive delay sets delayed and schedules a QueueTask instead.
 */
package app.rx;

import app.data.action.BindingAction;
import app.dispatch.ValueHolder;
import id.MapOverlayController;
import app.window.SlidingWindow;
import app.window.WindowEntry;
import app.tasks.QueueTask;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class RequestQueue {

    public volatile boolean delayed;
    /**
     * Both scheduler fields hold the same ExecutorScheduler passed to the constructor: one
     * supplies the clock and timers, the other runs subscriptions.
     */
    public final Scheduler computeScheduler;
    public final Scheduler scheduler;
   public final MapOverlayController config;
    public final LinkedList queue = new LinkedList();

    public volatile boolean pendingWakeup;

    public final Object lock = new Object();

    public RequestQueue(ExecutorScheduler scheduler, MapOverlayController config) {
        this.computeScheduler = scheduler;
        this.scheduler = scheduler;
        this.config = config;
        delayed = false;
        pendingWakeup = false;
    }

    /**
     * Only raises the flag; no drain happens until drainPending is called.
     */
    public final void markReady() {
        synchronized(lock) {
            if(!pendingWakeup) {
                pendingWakeup = true;
            }
        }

    }

    public final void drainPending() {
        boolean flag;
        // Reads and clears the flag in one step under lock, so of several concurrent callers only
        // one sees true and drains.
        synchronized(lock) {
            flag = pendingWakeup;
            if(pendingWakeup) {
                pendingWakeup = false;
                flag = true;
            } else {
                flag = false;
            }
        }

        if(flag) {
            drain();
        }

    }

    // Starts the head request once both rate windows allow it; otherwise schedules a retry after the reported delay.
    public final void drain() {
        // This check runs without the lock and reads volatile flags; the delayed test is repeated
        // under lock.
        if(delayed || pendingWakeup) {
            return;
        }

        Object lock2 = lock;
        synchronized(lock2) {
            if(!delayed && queue.size() > 0) {
                PendingRequest peek = (PendingRequest) queue.getFirst();
                int maxConcurrent = peek.maxConcurrent;

                Scheduler rxScheduler = scheduler;
                TimeUnit u = TimeUnit.MILLISECONDS;
                rxScheduler.getClass();
                long now = rxScheduler.now(u);

                MapOverlayController bucketConfig = config;
                long usedA = ((SlidingWindow) bucketConfig.permitWindow).delayFor(maxConcurrent, now);

                long usedB = ((SlidingWindow) ((ValueHolder) bucketConfig.requestLimiter).value).delayFor(1L, now);
                long bucketUsed = -1;

                // For example, usedA 0 and usedB 250 give 250, which means a wait. A negative
                // usedA forces -1, so neither branch runs and the head stays queued with nothing
                // scheduled.
                if(usedA >= 0L) {
                    bucketUsed = Math.max(usedA, usedB);
                }

                if(bucketUsed == 0L) {
                    queue.remove(peek);
                    long maxConcurrentADefault = (long) maxConcurrent;

                    MapOverlayController bucketConfigx = config;

                    SlidingWindow sizeA = ((SlidingWindow) ((ValueHolder) bucketConfigx.requestLimiter).value);
                    sizeA.getClass();
                    // Records a one-unit entry at now in the limiter window and marks it
                    // evictable; the permit window gets an entry sized by the request's permit
                    // count.
                    WindowEntry snapA = new WindowEntry();

                    snapA.timestamp = now;
                    snapA.size = 1;
                    sizeA.entries.add(snapA);

                    sizeA.usedSize = (sizeA.usedSize + 1);

                    snapA.evictable = true;

                    SlidingWindow sizeB = (SlidingWindow) bucketConfigx.permitWindow;

                    sizeB.getClass();
                    WindowEntry snapB = new WindowEntry();

                    snapB.timestamp = now;
                    snapB.size = maxConcurrentADefault;
                    sizeB.entries.add(snapB);

                    sizeB.usedSize = (int) (sizeB.usedSize + maxConcurrentADefault);

                    // Runs the request on computeScheduler and drops its value. Errors become
                    // completion, so the finally action, which is given the permit-window entry,
                    // runs on both success and failure.
                    Completable pendingRequestCompletable = peek.pending.subscribeOn(computeScheduler).ignoreElement();

                    pendingRequestCompletable.getClass();

                    CompletableDoFinally completableFinally = new CompletableDoFinally(
                            pendingRequestCompletable.onErrorComplete(Functions.alwaysTrue()),
                            new BindingAction(6, this, snapB)
                    );

                    Disposable subscription = completableFinally.subscribe();

                    peek.subscription.set(subscription);

                    delayed = false;
                    // Calling drain again works because Java monitors are reentrant; it tries the
                    // next head while still holding the lock.
                    drain();
                    return;
                }

                if(bucketUsed > 0L) {
                    delayed = true;
                    rxScheduler.scheduleDirect(

                            new QueueTask(this, 4),
                            bucketUsed,
                            u

                    );
                }
            }

        }

    }
}
