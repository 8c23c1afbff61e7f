package orders;

import io.reactivex.rxjava3.functions.Predicate;

import logging.Logger;

/**
 * Which errors a stream ends on quietly. Variant 27: a failed preferences save is logged, and the
 * stream completes.
 */
public final class ErrorFilter implements Predicate<Throwable> {
    public static final Logger LOGGER = Logger.forClass(ErrorFilter.class);
    public final int variant;

    public ErrorFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Throwable error) {
        LOGGER.error("Preferences were not saved.", error);
        return true;
    }
}
