package tasks;

import app.core2.DohResolver;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Variant 19 reports a failed DoH request and ends it with no result, so the caller does not fail.
 */
public final class Fallback implements Function<Throwable, MaybeSource<Object>> {

    public final Object owner;
    public final int variant;

    public Fallback(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public MaybeSource<Object> apply(Throwable error) {
        ((DohResolver) owner).logger.report(new RuntimeException("Error on DoH request.", error));
        return Maybe.empty();
    }
}
