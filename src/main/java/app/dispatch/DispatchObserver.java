package app.dispatch;

import hooks.HookHolder;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A Single's success hook: the value goes to the consumer of the source in {@link #state} (a
 * {@link HookHolder}) before it is passed on to the observer in {@link #target}. Kind 6 is the
 * one that MappedObservable builds.
 */
public final class DispatchObserver implements SingleObserver<Object> {
    public final int kind;
    public final Object state;
    public final Object target;

    // Built in the order (kind, state, target, flag) like TypedHolder's; the flag is not used.
    public DispatchObserver(int kind, Object state, Object target, boolean reversed) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((SingleObserver<Object>) target).onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        // A consumer that throws turns the success into that error; the value is not passed on.
        try {
            ((Consumer<Object>) ((HookHolder) state).getConsumer()).accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ((SingleObserver<Object>) target).onError(ex);
            return;
        }
        ((SingleObserver<Object>) target).onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        ((SingleObserver<Object>) target).onError(e);
    }
}
