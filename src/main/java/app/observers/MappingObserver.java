package app.observers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * Passes a Single's value through {@link #mapper} to {@link #downstream}; errors pass unchanged.
 * Kind 3 is the one that MappedObservable builds.
 */
public final class MappingObserver implements SingleObserver<Object> {
    public final int kind;
    public final SingleObserver<Object> downstream;
    public final Function<Object, Object> mapper;

    public MappingObserver(int kind, SingleObserver<Object> downstream, Function<Object, Object> mapper) {
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        // A mapper that throws or returns null ends the Single with that error instead.
        Object mapped;
        try {
            mapped = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            downstream.onError(ex);
            return;
        }
        downstream.onSuccess(mapped);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
