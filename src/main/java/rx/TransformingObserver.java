package rx;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import suppliers.ValueSupplier;

/**
 * Passes a Completable's signals on; on completion the supplied value is published through the
 * transformer before the downstream observer completes. Errors pass on unchanged.
 */
public final class TransformingObserver implements CompletableObserver {
    public final ObserverTransformer transformer;
    public final ValueSupplier supplier;
    public final CompletableObserver downstream;

    public TransformingObserver(ObserverTransformer transformer, ValueSupplier supplier, CompletableObserver downstream) {
        this.transformer = transformer;
        this.supplier = supplier;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        Object value;
        try {
            value = supplier.get();
        } catch (Throwable e) {
            downstream.onError(e);
            return;
        }
        transformer.onCompleted(value);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
