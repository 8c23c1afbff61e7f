package app.async;

import app.disposal.NoopDisposable;
import app.reactive.ValueObserver;
import app.reactive.ValueSource;

public final class ConstantObservable extends ValueSource {

    public final Object value;

    public ConstantObservable() {
        Boolean cvalue = Boolean.FALSE;
        value = cvalue;
    }

    @Override
    public final void subscribeInternal(ValueObserver observer) {
        // Completes synchronously on the subscribing thread with a no-op disposable and the value
        // FALSE.
        observer.onSubscribe(NoopDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
