package operators;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/**
 * Runs the action each time the source is subscribed, before the source is; a failing action
 * fails the subscriber instead.
 */
public final class MaybeHook<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final Action onSubscribe;

    public MaybeHook(MaybeSource<T> source, Action onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        try {
            onSubscribe.run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            EmptyDisposable.error(error, observer);
            return;
        }
        source.subscribe(observer);
    }
}
