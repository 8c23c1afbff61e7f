/*
 * A Single that, for each subscription, hands the observer an empty disposable and then succeeds
 * at once with Boolean.FALSE. It never signals an error.
 */
package app.async;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class ConstantObservable extends Single {

    public final Object value;

    public ConstantObservable() {
        Boolean cvalue = Boolean.FALSE;
        value = cvalue;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(value);
    }
}
