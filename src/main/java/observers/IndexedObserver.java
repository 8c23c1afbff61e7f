package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

import logging.Logger;

/**
 * Observes a stream for an owner; kind 8 hands each result of a permission request to the
 * owner's callback. A failed request is logged and reaches no callback.
 */
public final class IndexedObserver implements Observer<Object> {
    public static final Logger logger = Logger.getLogger(IndexedObserver.class);

    public final int kind;
    public final Object owner;
    public final Consumer callback;

    public IndexedObserver(int kind, Object owner, Consumer callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        callback.accept(value);
    }

    @Override
    public void onError(Throwable error) {
        logger.error("Permission request failed", error);
    }

    @Override
    public void onComplete() {
    }
}
