package network;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * After a failed attempt, moves the shared index to the next endpoint and lets the retry go on.
 * Mode 0 walks the primary endpoints, 1 the secondary ones.
 */
public final class RetryCheck implements Predicate<Throwable> {
    public final AtomicInteger index;
    public final int mode;

    public RetryCheck(AtomicInteger index, int mode) {
        this.index = index;
        this.mode = mode;
    }

    @Override
    public boolean test(Throwable error) {
        index.incrementAndGet();
        return true;
    }
}
